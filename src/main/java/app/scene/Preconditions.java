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

    /** Throws when a non-null parameter, given by its position, is null. */
    public static void checkNotNullParameter(Object value, int index) {
        checkNotNullParam(value, index);
    }

    /** Throws when a value a platform call returned, and Kotlin treats as non-null, is null. */
    public static void checkNotNullValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Value must not be null");
        }
    }

    /** Throws when a value that must not be null is null; index tells which argument it was. */
    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Argument " + index + " must not be null");
        }
    }

    /** The clock that a scheduler reads: the time since boot, in milliseconds. */
    public static TimeSource createClock() {
        return new TimeSource();
    }

    public static void checkBothNotNull(Object first, Object second) {
        checkNotNull(first, 0);
        checkNotNull(second, 1);
    }

    public static void requireBothNonNull(Object first, Object second) {
        checkBothNotNull(first, second);
    }

    public static void checkNotNull(Object value) {
        checkNotNullValue(value);
    }

    /** The view handed to an attach-state callback must not be null. */
    public static void checkAttachedView(Object view, int index) {
        checkNotNullParam(view, index);
    }

    /** The view handed to a layout-change callback must not be null. */
    public static void checkLayoutView(Object view) {
        checkNotNullParam(view, 0);
    }

    /** Null-tolerant equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNullExpression(Object value) {
        if (value == null) {
            throw new NullPointerException("Expression must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkIndex(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullRegistration(Object sendRate, Object descriptor) {
        checkNotNullParam(descriptor, 0);
        checkNotNullParam(sendRate, 1);
    }

    /** Throws for a late-initialized property read before it was set. */
    public static void throwUninitializedProperty(String name) {
        throw ObjectFactory.uninitializedPropertyException(name);
    }

    public static RuntimeException unsupportedOperation(String message) {
        return new UnsupportedOperationException(message);
    }

    public static <K, V> java.util.Map<K, V> emptyMap() {
        return java.util.Collections.emptyMap();
    }

    public static void checkParameter(Object value, int index) {
        checkNotNullParam(value, index);
    }

    public static void checkParameters0And1(Object first, Object second) {
        checkNotNullParam(first, 0);
        checkNotNullParam(second, 1);
    }

    public static void checkParameters1And2(Object first, Object second) {
        checkNotNullParam(first, 1);
        checkNotNullParam(second, 2);
    }

    public static void checkParameters3And4(Object first, Object second) {
        checkNotNullParam(first, 3);
        checkNotNullParam(second, 4);
    }

    public static void checkParameters6And7(Object first, Object second) {
        checkNotNullParameters(first, second);
    }

    public static void checkParameters0To2(Object first, Object second, Object third) {
        checkNotNullParam(first, 0);
        checkNotNullParam(second, 1);
        checkNotNullParam(third, 2);
    }

    /** Checks three parameters at consecutive positions from start. */
    public static void checkParametersFrom(Object first, Object second, Object third, int start) {
        checkNotNullParam(first, start);
        checkNotNullParam(second, start + 1);
        checkNotNullParam(third, start + 2);
    }

    public static void checkSecondAndThirdParametersNotNull(Object second, Object third) {
        checkNotNullParam(second, 1);
        checkNotNullParam(third, 2);
    }

    public static void checkThirdAndFourthParametersNotNull(Object third, Object fourth) {
        checkNotNullParam(third, 2);
        checkNotNullParam(fourth, 3);
    }

    public static void checkNotNullParameters(Object first, Object second) {
        checkNotNullParam(first, 6);
        checkNotNullParam(second, 7);
    }

    public static void checkNotNull2(Object first, Object second) {
        checkParameters0And1(first, second);
    }

    public static void checkNotNull3(Object first, Object second, Object third) {
        checkParameters0To2(first, second, third);
    }

    public static <T> T[] copyOf(T[] array, int length) {
        return java.util.Arrays.copyOf(array, length);
    }

    /** When the entity's current click began (uptime ms), as Scene.onInput last recorded it. */
    public static long clickDownTime(com.meta.spatial.runtime.Scene scene, Object entity) {
        Object time = scene.lastClicked_.get(entity);
        return time != null ? ((Long) time).longValue() : 0L;
    }

    public static void checkNotNullPair(Object first, Object second) {
        checkParameters0And1(first, second);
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

    public static <K, V> java.util.Map<K, V> createMap() {
        return emptyMap();
    }

    /** The log fields of a caught exception. */
    public static java.util.Map<String, Object> exceptionMap(Throwable e) {
        return java.util.Collections.singletonMap("exception", e.toString());
    }

    public static void checkNotNullParameters(Object first, Object second, Object third) {
        checkParameters0To2(first, second, third);
    }

    public static void checkNotNullParameters(Object first, Object second, int start) {
        checkNotNullParam(first, start);
        checkNotNullParam(second, start + 1);
    }

    public static void checkNotNullParameters(Object first, Object second, Object third, int start) {
        checkParametersFrom(first, second, third, start);
    }

    public static void checkNotNullExpressionValue(Object value) {
        checkNotNullExpression(value);
    }

    /** No log fields. */
    public static java.util.Map<String, Object> emptyArgs() {
        return java.util.Collections.emptyMap();
    }

    /** The log fields of a caught exception. */
    public static java.util.Map<String, Object> argsOf(Throwable e) {
        return exceptionMap(e);
    }

    /** Kotlin's TODO: the error of a branch that has no implementation. */
    public static kotlin.NotImplementedError notImplemented(String message) {
        return new kotlin.NotImplementedError(message);
    }

    /** Whether a value written to an attribute marks its component dirty: always, so the next setComponent writes it. */
    public static boolean shouldMarkDirty(com.meta.spatial.runtime.SceneObject sceneObject, com.meta.spatial.core.Entity entity) {
        return true;
    }

    /** Whether the key stands for the given class. */
    public static boolean isSameClass(Class javaClass, ClassKey key) {
        return key.javaClass == javaClass;
    }

    /** The value's string form; the value must not be null. */
    public static String checkNotNullString(Object value) {
        checkNotNull(value);
        return value.toString();
    }

    public static <T> java.util.List<T> singletonList(T item) {
        return listOf(item);
    }

    public static <T> java.util.List<T> singletonListOf(T item) {
        return listOf(item);
    }

    public static void checkAllNotNull(Object first, Object second) {
        checkNotNull(first);
        checkNotNull(second);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throwUninitializedProperty(name);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static void checkParamNotNull(Object value, int index) {
        checkNotNullParam(value, index);
    }
}
