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
    public static void checkParameterIsNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }
}
