/*
 * Static helpers the serial descriptors call instead of inline library code: builder creation and
 * appends, collection construction, null-tolerant hashing and Number unboxing.
 */
package app.scene;

import java.util.ArrayList;
import java.util.HashMap;

/** Builders, collections and unboxing used by the serial descriptors. */
public final class CoreUtil {
    private CoreUtil() {
    }

    public static StringBuilder newStringBuilder() {
        return ObjectFactory.newStringBuilder();
    }

    public static StringBuilder appendChar(StringBuilder builder, char c) {
        return builder.append(c);
    }

    /** Ends the first part of a message. */
    public static StringBuilder appendSeparator(StringBuilder builder) {
        return builder.append(", ");
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static ArrayList newArrayList(int capacity) {
        return new ArrayList(capacity);
    }

    /**
     * Null hashes to 0, the same result Objects.hashCode gives.
     */
    public static int hashCodeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Throws ClassCastException for a non-Number and NullPointerException for null; a Double is
     * truncated, so 2.9 gives 2.
     */
    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }
}
