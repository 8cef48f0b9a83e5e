package app.scene;

import com.meta.spatial.core.Vector3;

public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** The vector of an interpolation whose x and y are done and whose z is start plus offset. */
    public static Vector3 createLerpResult(float zStart, float zOffset, float x, float y) {
        return new Vector3(x, y, zStart + zOffset);
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static java.util.ArrayList newArrayList() {
        return new java.util.ArrayList();
    }

    public static java.util.Set newSet() {
        return new java.util.HashSet();
    }

    public static IllegalArgumentException newIllegalArgumentException(String message) {
        return new IllegalArgumentException(message);
    }

    /** Appends the number to the builder and gives the whole text. */
    public static String appendInt(StringBuilder builder, int value) {
        return builder.append(value).toString();
    }

    public static RuntimeException createException(String message) {
        return new IllegalArgumentException(message);
    }

    public static Boolean booleanTrue() {
        return Boolean.TRUE;
    }

    public static Boolean booleanFalse() {
        return Boolean.FALSE;
    }

    public static boolean toBoolean(Object value) {
        return (Boolean) value;
    }

    public static java.util.ArrayList emptyArrayList() {
        return new java.util.ArrayList();
    }

    public static Object newLock() {
        return new Object();
    }

    public static java.util.Set newHashSet() {
        return new java.util.HashSet();
    }

    public static String nextString(java.util.Iterator iterator) {
        return (String) iterator.next();
    }

    public static java.util.Map.Entry nextEntry(java.util.Iterator iterator) {
        return (java.util.Map.Entry) iterator.next();
    }

    public static String entryKey(java.util.Map.Entry entry) {
        return (String) entry.getKey();
    }

    public static int sizeOf(Object size) {
        return ((Number) size).intValue();
    }

    public static IllegalStateException newIllegalStateException(String message) {
        return new IllegalStateException(message);
    }
}
