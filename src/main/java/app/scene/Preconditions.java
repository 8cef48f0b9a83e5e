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

    public static void checkParameterNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkNotNullPair(Object first, Object second) {
        checkNotNullParam(first, 0);
        checkNotNullParam(second, 1);
    }

    public static void checkBothNotNull(Object first, Object second) {
        checkNotNullPair(first, second);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> java.util.List<T> listOf(T item) {
        return java.util.Collections.singletonList(item);
    }

    public static void checkResult(Object value) {
        if (value == null) {
            throw new NullPointerException("Method result must not be null");
        }
    }

    /** Whether the video can be granted to the system UI: only when that package is installed. */
    public static boolean isContentUriAllowed(android.content.Context context, String uri) {
        try {
            context.getPackageManager().getPackageInfo("com.lorletix.systemux", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
