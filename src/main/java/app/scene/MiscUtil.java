package app.scene;

/** Message building and hashing used by the serial descriptors. */
public final class MiscUtil {
    private MiscUtil() {
    }

    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static int hashCodeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /** An IllegalArgumentException whose message is the builder's text followed by suffix. */
    public static IllegalArgumentException newException(String suffix, StringBuilder builder) {
        return new IllegalArgumentException(builder.append(suffix).toString());
    }

    /** Appends value and a closing parenthesis, and returns the text. */
    public static String appendAndClose(Object value, StringBuilder builder) {
        return builder.append(value).append(')').toString();
    }
}
