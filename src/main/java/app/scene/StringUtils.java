package app.scene;

import com.meta.spatial.core.Vector3;

/** String building, hashing and small conversions shared by the value classes. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static String buildString(StringBuilder builder) {
        return builder.toString();
    }

    /** Adds the next float to a hash that has its earlier parts, and shifts it for the part after. */
    public static int combineHash(int hash, float next) {
        return (hash + Float.floatToIntBits(next)) * 31;
    }

    /** The hash so far, shifted, plus the hash of the next part (0 for null). */
    public static int combineHash(Object next, int hash) {
        return hash * 31 + (next == null ? 0 : next.hashCode());
    }

    public static float[] toArray(Vector3 v) {
        return new float[]{v.x, v.y, v.z};
    }

    public static String cancelLabel(android.content.Context context) {
        return context.getString(android.R.string.cancel);
    }

    public static String okLabel(android.content.Context context) {
        return context.getString(android.R.string.ok);
    }

    public static String resolveString(android.content.Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String joinAssetPath(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static CharSequence joinText(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static boolean hasItems(int size) {
        return size > 0;
    }

    public static <T> java.util.ArrayList<T> asMutableCollection(T[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    public static boolean sameType(Object a, Object b) {
        return a == b;
    }
}
