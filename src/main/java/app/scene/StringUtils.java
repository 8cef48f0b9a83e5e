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

    public static java.util.HashSet toHashSet(String[] values) {
        return new java.util.HashSet(java.util.Arrays.asList(values));
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    public static boolean isEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** builder + prefix + value, as a String. */
    public static String concat(Object value, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }

    /** builder + prefix + value, as a String. */
    public static String appendAndBuild(Object value, String prefix, StringBuilder builder) {
        return concat(value, prefix, builder);
    }

    /** The hash so far, shifted, plus the hash of the next part (0 for null). */
    public static int hashWith(Object next, int hash) {
        return combineHash(next, hash);
    }

    public static java.util.Iterator entryIterator(java.util.Map map) {
        return map.entrySet().iterator();
    }

    public static boolean notNull(Object value) {
        return value != null;
    }

    /** The seed plus the float's bits; 0.0f and -0.0f hash alike. */
    public static int hashFloat(float value, int seed) {
        return seed + (value == 0f ? 0 : Float.floatToIntBits(value));
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concatBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendAndBuild(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static void appendTo(Object value, StringBuilder builder) {
        builder.append(value);
    }

    public static String buildWithSuffix(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }

    public static String closeParenthesis(StringBuilder builder) {
        return builder.append(')').toString();
    }

    public static String toStringResult(StringBuilder builder) {
        return builder.append(')').toString();
    }

    public static String classNameOf(Object value) {
        return value.getClass().getSimpleName();
    }

    public static int intKey(java.util.Map.Entry entry) {
        return ((Number) entry.getKey()).intValue();
    }

    public static kotlin.Pair pairAt(java.util.Map map, int key) {
        return (kotlin.Pair) map.get(key);
    }

    /** Stores (value, name) under key: an attribute's type and property, or meta type and name. */
    public static void putMapEntry(Object value, Object name, Object key, java.util.Map map) {
        map.put(key, new kotlin.Pair(value, name));
    }

    public static void putAttributeEntry(Object value, Object name, Object key, java.util.Map map) {
        putMapEntry(value, name, key, map);
    }

    public static boolean toBoolean(int value) {
        return value != 0;
    }

    public static NullPointerException createNullError() {
        return new NullPointerException("No current data model or component manager");
    }

    /** A component read of an entity that has no data for that component. */
    public static IllegalStateException createReadError() {
        return new IllegalStateException("The entity has no data for this component");
    }

    public static void putAttribute(Object value, Object name, Object key, java.util.Map map) {
        putMapEntry(value, name, key, map);
    }

    public static java.util.Map.Entry nextEntry(java.util.Iterator iterator) {
        return (java.util.Map.Entry) iterator.next();
    }

    /** Closes a data-class toString: the final parenthesis. */
    public static String finishToString(StringBuilder builder) {
        return builder.append(')').toString();
    }

    /** Closes a data-class toString with its last value and the final parenthesis. */
    public static String finishToString(Object last, StringBuilder builder) {
        return builder.append(last).append(')').toString();
    }

    public static IllegalStateException createNullValueException() {
        return new IllegalStateException("Required value was null.");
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

    public static String join(String first, String second, CharSequence third) {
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

    /** Appends the value and a closing parenthesis, and returns the built string. */
    public static String appendClosing(Object value, StringBuilder builder) {
        return builder.append(value).append(')').toString();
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

    public static NullPointerException nullPointer() {
        return new NullPointerException();
    }

    public static IllegalStateException newComponentNotFoundError() {
        return new IllegalStateException("Component not found");
    }

    /** A component read failed: names the component and the entity, and keeps the cause. */
    public static RuntimeException newComponentError(Class component, com.meta.spatial.core.Entity entity, StringBuilder message, Exception cause) {
        message.append(component.getSimpleName()).append(" of entity ").append(entity.id);
        return new RuntimeException(message.toString(), cause);
    }

    /** The prefix, then the value. */
    public static String buildLabel(Object value, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }

    /** A failed component read of an entity: the message begun in builder, the component and the entity. */
    public static RuntimeException componentLookupFailed(Class component, com.meta.spatial.core.Entity entity, StringBuilder builder, Exception cause) {
        return new RuntimeException(builder.append(component.getSimpleName()).append(" for entity ").append(entity).toString(), cause);
    }

    public static int combineFloat(int hash, float value) {
        return (hash + Float.hashCode(value)) * 31;
    }

    public static int combineObject(Object value, int hash) {
        return (hash + (value != null ? value.hashCode() : 0)) * 31;
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static int combineString(String value, int hash) {
        return (hash + (value != null ? value.hashCode() : 0)) * 31;
    }

    public static int hashOrZero(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    public static String buildLogMessage(com.meta.spatial.core.Entity entity, String message, StringBuilder builder) {
        return builder.append(message).append(entity.id).toString();
    }

    public static IllegalStateException nullValueError() {
        return new IllegalStateException("Required value was null.");
    }

    /** The hash of a value that may be null (0). */
    public static int hashCodeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static void putEntry(java.util.Map.Entry entry, java.util.Map map) {
        map.put(entry.getKey(), entry.getValue());
    }

    /** A system's name, as its traces and logs show it. */
    public static String nameOf(Object value) {
        return value.getClass().getSimpleName();
    }

    public static String simpleNameOf(Object value) {
        return value.getClass().getSimpleName();
    }

    /** builder, then separator and value, as the message of an IllegalStateException. */
    public static IllegalStateException newIllegalState(Object value, String separator, StringBuilder builder) {
        return new IllegalStateException(builder.append(separator).append(value).toString());
    }

    /** A component read that found no data for the component. */
    public static IllegalStateException componentLookupFailed() {
        return createReadError();
    }

    public static RuntimeException componentAccessFailed(Class component, com.meta.spatial.core.Entity entity, StringBuilder builder, Exception cause) {
        return componentLookupFailed(component, entity, builder, cause);
    }

    public static IllegalStateException newNullStateException() {
        return createNullValueException();
    }

    public static String closeAndBuild(StringBuilder builder) {
        return builder.toString();
    }

    /** Puts value under key and returns the value it replaced. */
    public static Object putValue(Object value, java.util.Map map, Object key) {
        return map.put(key, value);
    }

    public static String appendAndBuild(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }
}
