package app.scene;

/** The argument and state checks that compiled Kotlin code makes. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws when a non-null parameter, given by its position, is null. */
    public static void checkNotNullParam(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter " + index + " must not be null");
        }
    }

    /** Throws when a non-null parameter, given by its position, is null. */
    public static void checkNotNullParameter(Object value, int index) {
        checkNotNullParam(value, index);
    }

    /** Throws when a value that a platform call returned, and Kotlin takes as non-null, is null. */
    public static void checkNotNullValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Value must not be null");
        }
    }

    /** Kotlin's ==: both null, or equal. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws when a non-null parameter, given by its position, is null. */
    public static void checkParameterIsNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }
}
