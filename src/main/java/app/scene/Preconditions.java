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

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullExpression(Object value) {
        if (value == null) {
            throw new NullPointerException("Expression must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkNotNullParameter(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkIndex(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkParameterIsNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkBothNotNull(Object first, Object second) {
        checkNotNullParam(first, 0);
        checkNotNullParam(second, 1);
    }

    public static void checkNotNullRegistration(Object sendRate, Object descriptor) {
        checkNotNullParam(descriptor, 0);
        checkNotNullParam(sendRate, 1);
    }

    /** Throws for a late-initialized property read before it was set. */
    public static void throwUninitializedProperty(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static RuntimeException unsupportedOperation(String message) {
        return new UnsupportedOperationException(message);
    }

    public static java.util.Map emptyMap() {
        return java.util.Collections.emptyMap();
    }
}
