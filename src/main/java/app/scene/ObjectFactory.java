/*
 * Static factories and converters used across the scene code: new collections, pairs, exceptions
 * with caller-given messages, unboxing casts from Object, hash steps and a lookup of the current
 * ComponentManager. None of them keeps state. The unboxing helpers throw ClassCastException when
 * the value has another type and NullPointerException when it is null.
 */
package app.scene;

import com.meta.spatial.core.Vector3;

public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** The vector of an interpolation whose x and y are done and whose z is start plus offset. */
    public static Vector3 createLerpResult(float zStart, float zOffset, float x, float y) {
        // Only z is computed; x and y pass through unchanged. For example, zStart 1.5, zOffset
        // 0.25, x 2 and y 3 give (2, 3, 1.75).
        return new Vector3(x, y, zStart + zOffset);
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static java.util.ArrayList newArrayList() {
        return new java.util.ArrayList();
    }

    public static java.util.Set newSet() {
        // Backed by a HashSet, so iteration order is unspecified.
        return new java.util.HashSet();
    }

    public static IllegalArgumentException newIllegalArgumentException(String message) {
        return new IllegalArgumentException(message);
    }

    /** Appends the number to the builder and gives the whole text. */
    public static String appendInt(StringBuilder builder, int value) {
        return builder.append(value).toString();
    }

    public static java.util.LinkedHashMap newMap() {
        // A LinkedHashMap keeps insertion order when iterated, unlike the HashMap from newHashMap.
        return new java.util.LinkedHashMap();
    }

    public static java.util.HashMap newHashMap() {
        return new java.util.HashMap();
    }

    public static java.util.HashSet newHashSet() {
        return new java.util.HashSet();
    }

    public static java.util.ArrayList newList() {
        return new java.util.ArrayList();
    }

    /** The error for a step that this build can't take; the name says which step. */
    public static RuntimeException createException(String step) {
        // The step name becomes the message, and the UnsupportedOperationException can be caught
        // as a plain RuntimeException.
        return new UnsupportedOperationException(step);
    }

    public static Boolean boxedFalse() {
        return Boolean.FALSE;
    }

    public static long toLong(Object value) {
        // Works for any Number and truncates fractions, so 2.9f gives 2.
        return ((Number) value).longValue();
    }

    public static Envelope buildEnvelope(EnvelopeBuilder builder) {
        // Delegates to the builder; this method adds no checks of its own to build.
        return builder.build();
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** A new builder for a message that the caller completes. */
    public static StringBuilder callerName() {
        return new StringBuilder();
    }

    public static IllegalArgumentException illegalArgument(String message) {
        return new IllegalArgumentException(message);
    }

    /** The hash so far, shifted, plus the float's bits; 0.0f and -0.0f hash alike. */
    public static int hashFloat(float value, int hash) {
        // With hash 1 and value 0f the result is 31. -0.0f also gives 31, because -0.0f == 0f is
        // true even though floatToIntBits differs. The multiplication can overflow, which wraps
        // silently in int arithmetic.
        return hash * 31 + (value == 0f ? 0 : Float.floatToIntBits(value));
    }

    public static <K, V> java.util.LinkedHashMap<K, V> newLinkedHashMap() {
        return new java.util.LinkedHashMap<>();
    }

    public static java.util.ArrayList createList() {
        return new java.util.ArrayList();
    }

    public static java.util.ArrayList newList(int capacity) {
        // The capacity only presizes the backing array. The list starts empty, and a negative
        // capacity throws IllegalArgumentException.
        return new java.util.ArrayList(capacity);
    }

    public static java.util.Map.Entry nextEntry(java.util.Iterator iterator) {
        // Casts the next element. An element that isn't a Map.Entry throws ClassCastException, and
        // an exhausted iterator throws NoSuchElementException.
        return (java.util.Map.Entry) iterator.next();
    }

    public static kotlin.Pair pairOf(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    public static kotlin.Pair namedPair(String name, Object value) {
        return new kotlin.Pair(name, value);
    }

    public static Boolean booleanTrue() {
        return Boolean.TRUE;
    }

    public static boolean toBoolean(Object value) {
        // Auto-unboxing, so a null value throws NullPointerException.
        return (Boolean) value;
    }

    public static int intValueOf(Object value) {
        // A narrowing conversion: a Long outside int range wraps, and a Double truncates toward
        // zero.
        return ((Number) value).intValue();
    }

    public static float toFloat(Object value) {
        return ((Number) value).floatValue();
    }

    public static IllegalStateException setupError(String message) {
        return new IllegalStateException(message);
    }

    public static ClassKey classKeyOf(Class javaClass) {
        return new ClassKey(javaClass);
    }

    /** The component manager of the running activity (SpatialDefaults.getComponentManager). */
    public static Object getCurrentComponentManager() {
        // The function is invoked on every call and nothing is cached, so the result is whatever
        // it returns at that moment.
        return SpatialDefaults.getComponentManager.invoke();
    }

    public static java.util.HashMap createHashMap() {
        return new java.util.HashMap();
    }

    public static java.util.ArrayList newArrayList(int capacity) {
        return new java.util.ArrayList(capacity);
    }

    public static java.util.ArrayList newArrayListWithCapacity(int capacity) {
        return new java.util.ArrayList(capacity);
    }

    public static boolean booleanValue(Boolean value) {
        // Unboxes, so a null value throws NullPointerException.
        return value.booleanValue();
    }

    public static int hashOf(Object value) {
        // Null hashes to 0, as Objects.hashCode does.
        return value == null ? 0 : value.hashCode();
    }

    public static int addHashCode(Object value, int hash) {
        // Accumulates by plain addition rather than the multiply-by-31 step of hashFloat, so the
        // order of added values doesn't change the total. Null adds 0. For example, hash 10 plus a
        // value hashing to 5 gives 15.
        return hash + (value == null ? 0 : value.hashCode());
    }

    public static <A, B> kotlin.Pair<A, B> pair(A first, B second) {
        return new kotlin.Pair<>(first, second);
    }

    public static ComponentManager getComponentManager() {
        // Casts the Object from getCurrentComponentManager. Another type throws
        // ClassCastException, while null passes through as null.
        return (ComponentManager) getCurrentComponentManager();
    }

    public static IllegalStateException createIllegalState(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException createMissingComponent(String message) {
        return new IllegalStateException(message);
    }

    /** The label of a dialog's main button when it has no label of its own. */
    public static String primaryLabel(android.content.Context context) {
        // Reads the string resource through the given context, so the label follows that context's
        // locale.
        return context.getString(com.lorletix.guardiansetup.R.string.guardian_btn_continue);
    }

    /** The part a joined path or name ends with: none. */
    public static String pathSuffix() {
        return "";
    }

    public static <T> java.util.ArrayList<T> createCollection() {
        return new java.util.ArrayList<>();
    }

    public static java.util.ArrayList newCollection() {
        return new java.util.ArrayList();
    }

    public static IllegalArgumentException invalidArgument(String message) {
        return new IllegalArgumentException(message);
    }

    public static kotlin.Pair newPair(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    public static Boolean booleanFalse() {
        return Boolean.FALSE;
    }

    public static java.util.ArrayList emptyArrayList() {
        return new java.util.ArrayList();
    }

    public static Object newLock() {
        // A fresh Object that is useful only for its identity, for example as a synchronized
        // monitor.
        return new Object();
    }

    public static String nextString(java.util.Iterator iterator) {
        // Only a cast, so an element that isn't a String throws ClassCastException.
        return (String) iterator.next();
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

    public static ClassKey classKey(Class javaClass) {
        // Delegates to classKeyOf, which builds a new ClassKey on each call.
        return classKeyOf(javaClass);
    }

    public static ComponentManager currentComponentManager() {
        return getComponentManager();
    }

    public static ComponentManager componentManagerInstance() {
        return getComponentManager();
    }

    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    /** A timing: its start and end times. */
    public static kotlin.Pair toTimingEntry(long start, long end) {
        // Both longs are boxed to Long inside the Pair, with start first and end second.
        return new kotlin.Pair(start, end);
    }

    public static String toStringWithIndex(StringBuilder builder, int index) {
        // Appends the decimal index and returns the whole text. For example, a builder holding
        // "item " and index 3 gives "item 3".
        return builder.append(index).toString();
    }

    /** What a frame throws when resumed at a point it never suspended at. */
    public static IllegalStateException illegalStateException() {
        // The message is fixed; callers can't add detail to it.
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    public static kotlin.Pair to(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }

    /** The error of a lateinit property read before it was set. */
    public static RuntimeException uninitializedError(String name) {
        // For example, name "view" gives the message "lateinit property view has not been
        // initialized".
        return uninitializedPropertyException(name);
    }

    public static boolean unboxBoolean(Object value) {
        return (Boolean) value;
    }

    public static String appendChar(StringBuilder builder, char value) {
        return builder.append(value).toString();
    }

    public static IllegalArgumentException newException(String message) {
        return new IllegalArgumentException(message);
    }

    public static ClassKey classReferenceOf(Class javaClass) {
        return new ClassKey(javaClass);
    }

    public static kotlin.UninitializedPropertyAccessException uninitializedPropertyException(String name) {
        return new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean asBoolean(Object value) {
        return (Boolean) value;
    }

    public static IllegalArgumentException illegalArgumentOf(String message) {
        return new IllegalArgumentException(message);
    }

    public static ClassKey kotlinClass(Class javaClass) {
        return new ClassKey(javaClass);
    }
}
