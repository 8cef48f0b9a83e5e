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

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendPolicyMode(ServerValueMode mode, StringBuilder builder) {
        builder.append(mode);
    }

    public static boolean isZeroLength(int length) {
        return length == 0;
    }

    public static java.util.Iterator keyIterator(java.util.Map map) {
        return map.entrySet().iterator();
    }

    public static String concat(String prefix, String value, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }

    /** Sensitive params are left out of storage. */
    public static boolean isRemovable(Object param) {
        return ((com.lorletix.deviceconfigclient.shared.StorageParam) param).sensitive;
    }

    public static String buildMessage(Throwable e, String message, StringBuilder builder) {
        return builder.append(message).append(e).toString();
    }
}
