/*
 * Keeps each data model's entities in a static map of stores, keyed by the handle the companion
 * shadow hands out and emptied between tests by Robolectric's resetter; every native call first
 * looks up its store and throws for an unknown or destroyed handle. Writes walk the parallel typed
 * arrays with one cursor per array, mark each attribute as changed and unreported, and give the
 * component a new version. Reads walk the same arrays back and fill zeros for attributes that were
 * never written. Queries combine predicates over the live entities in ascending id order, and
 * deleting an entity calls DataModel's delete callback once one is registered.
 */
package com.meta.spatial.core;

import app.scene.AttributeType;
import app.scene.EntityFilterBuilder;
import app.scene.QueryOperator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.LongPredicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native data model (MetaSpatialSDK) under Robolectric: an in-memory entity
 * store behind DataModel's natives. Values are kept per entity and attribute id, decoded from and
 * refilled into the typed slots exactly as DataModel packs them; each component write gets a new
 * version; changes are kept per attribute until reset, deletions until they are asked for; and
 * queryDSL runs the queries QueryNode and FilterNode encode.
 */
@Implements(className = "com.meta.spatial.core.DataModel", isInAndroidSdk = false)
public class ShadowDataModel {
    private static final Map<Long, Store> stores = new HashMap<>();
    private static long nextHandle = 1;

    @RealObject
    private DataModel realObject;

    /** One data model's entities and their data. */
    private static final class Store {
        long nextEntityId = 1;
        long version;
        DataModel owner;
        final TreeSet<Long> live = new TreeSet<>();
        /** entity -> attribute or component id -> value (Integer, Long, long[2], Float, float[] or the object). */
        final Map<Long, Map<Integer, Object>> values = new HashMap<>();
        /** entity -> component id -> version of its last write. */
        final Map<Long, Map<Integer, Long>> versions = new HashMap<>();
        /** attribute or component id -> entities changed since the last reset. */
        final Map<Integer, Set<Long>> changed = new HashMap<>();
        /** attribute or component id -> entities changed since the listeners last asked. */
        final Map<Integer, LinkedHashSet<Long>> unreported = new HashMap<>();
        final LinkedHashSet<Long> deleted = new LinkedHashSet<>();
    }

    static long createStore() {
        long handle = nextHandle++;
        stores.put(handle, new Store());
        return handle;
    }

    @Resetter
    public static void clearStores() {
        stores.clear();
    }

    private static Store store(long handle) {
        Store store = stores.get(handle);
        if (store == null) {
            throw new IllegalStateException("No data model " + handle);
        }
        return store;
    }

    @Implementation
    protected void nativeRegisterDeleteCallback(long dataModel) {
        store(dataModel).owner = realObject;
    }

    @Implementation
    protected void nativeDestroy(long dataModel) {
        stores.remove(dataModel);
    }

    @Implementation
    protected long nativeCreateEntity(long dataModel) {
        Store store = store(dataModel);
        long id = store.nextEntityId++;
        store.live.add(id);
        store.values.put(id, new HashMap<>());
        store.versions.put(id, new HashMap<>());
        return id;
    }

    @Implementation
    protected void nativeDeleteEntity(long dataModel, long entityId) {
        Store store = store(dataModel);
        if (!store.live.remove(entityId)) {
            return;
        }
        store.values.remove(entityId);
        store.versions.remove(entityId);
        for (Set<Long> ids : store.changed.values()) {
            ids.remove(entityId);
        }
        for (Set<Long> ids : store.unreported.values()) {
            ids.remove(entityId);
        }
        store.deleted.add(entityId);
        if (store.owner != null) {
            try {
                Method callback = DataModel.class.getDeclaredMethod("nativeDeleteCallback", long.class);
                callback.setAccessible(true);
                callback.invoke(store.owner, dataModel);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implementation
    protected long[] nativeGetDeletedEntities(long dataModel) {
        Store store = store(dataModel);
        if (store.deleted.isEmpty()) {
            return null;
        }
        long[] ids = toArray(store.deleted);
        store.deleted.clear();
        return ids;
    }

    @Implementation
    protected boolean nativeIsLocalEntity(long dataModel, long entityId) {
        Store store = store(dataModel);
        return entityId > 0 && entityId < store.nextEntityId;
    }

    @Implementation
    protected boolean nativeIsNonNetworkedEntity(long dataModel, long entityId) {
        store(dataModel); // an unknown data model still fails
        return false;
    }

    @Implementation
    protected void nativeReset(long dataModel) {
        store(dataModel).changed.clear();
    }

    @Implementation
    protected long nativeGetLastUpdateVersion(long dataModel) {
        return store(dataModel).version;
    }

    @Implementation
    protected boolean nativeHasKey(long dataModel, long entityId, int attrId) {
        Map<Integer, Object> values = store(dataModel).values.get(entityId);
        return values != null && values.containsKey(attrId);
    }

    @Implementation
    protected int[] nativeGetExistingKeys(long dataModel, long entityId, int[] componentIds) {
        List<Integer> present = new ArrayList<>();
        for (int id : componentIds) {
            if (nativeHasKey(dataModel, entityId, id)) {
                present.add(id);
            }
        }
        return present.stream().mapToInt(Integer::intValue).toArray();
    }

    @Implementation
    protected long[] nativeGetChangedEntitiesWithAttribute(long dataModel, int attrId) {
        LinkedHashSet<Long> ids = store(dataModel).unreported.remove(attrId);
        return ids == null || ids.isEmpty() ? null : toArray(ids);
    }

    @Implementation
    protected long nativeSetKeyValueComponentData(long dataModel, long entityId, int count, int[] attrs, int[] types,
            float[] floats, int[] ints, long[] longs, Object[] objs, int componentId) {
        Store store = store(dataModel);
        Map<Integer, Object> values = store.values.get(entityId);
        if (values == null) {
            // Not a live entity of this model: nothing is written.
            return 0L;
        }
        int floatIndex = 0;
        int intIndex = 0;
        int longIndex = 0;
        int refIndex = 0;
        for (int index = 0; index < count; index++) {
            Object value;
            switch (AttributeType.cachedValues[types[index]]) {
                case Null:
                    continue;
                case Int:
                    value = ints[intIndex++];
                    break;
                case Long:
                case Entity:
                case Timestamp:
                    value = longs[longIndex++];
                    break;
                case UUID:
                    value = new long[]{longs[longIndex++], longs[longIndex++]};
                    break;
                case Float:
                    value = floats[floatIndex++];
                    break;
                case Vector2:
                    value = new float[]{floats[floatIndex++], floats[floatIndex++]};
                    break;
                case Vector3:
                    value = new float[]{floats[floatIndex++], floats[floatIndex++], floats[floatIndex++]};
                    break;
                case Vector4:
                    value = new float[]{floats[floatIndex++], floats[floatIndex++], floats[floatIndex++], floats[floatIndex++]};
                    break;
                case Pose:
                    value = new float[]{floats[floatIndex++], floats[floatIndex++], floats[floatIndex++], floats[floatIndex++], floats[floatIndex++], floats[floatIndex++], floats[floatIndex++]};
                    break;
                default:
                    // String, Boolean, Map (alternating keys and values) and Uri (its string).
                    value = objs[refIndex++];
                    break;
            }
            values.put(attrs[index], value);
            markChanged(store, entityId, attrs[index]);
        }
        values.putIfAbsent(componentId, Boolean.TRUE);
        markChanged(store, entityId, componentId);
        long version = ++store.version;
        store.versions.get(entityId).put(componentId, version);
        return version;
    }

    @Implementation
    protected long nativeGetKeyValueComponentData(long dataModel, long entityId, int count, int[] attrs, int[] types,
            float[] floats, int[] ints, long[] longs, Object[] objs, int componentId, long expectedVersion) {
        Store store = store(dataModel);
        Long version = store.versions.containsKey(entityId) ? store.versions.get(entityId).get(componentId) : null;
        if (version == null) {
            throw new MissingComponentException(entityId, componentId);
        }
        Map<Integer, Object> values = store.values.get(entityId);
        int floatIndex = 0;
        int intIndex = 0;
        int longIndex = 0;
        int refIndex = 0;
        for (int index = 0; index < count; index++) {
            Object value = values.get(attrs[index]);
            switch (AttributeType.cachedValues[types[index]]) {
                case Null:
                    break;
                case Int:
                    ints[intIndex++] = value == null ? 0 : (Integer) value;
                    break;
                case Long:
                case Entity:
                case Timestamp:
                    longs[longIndex++] = value == null ? 0L : (Long) value;
                    break;
                case UUID:
                    long[] halves = value == null ? new long[2] : (long[]) value;
                    longs[longIndex++] = halves[0];
                    longs[longIndex++] = halves[1];
                    break;
                case Float:
                    floats[floatIndex++] = value == null ? 0f : (Float) value;
                    break;
                case Vector2:
                    floatIndex = fill(floats, floatIndex, value, 2);
                    break;
                case Vector3:
                    floatIndex = fill(floats, floatIndex, value, 3);
                    break;
                case Vector4:
                    floatIndex = fill(floats, floatIndex, value, 4);
                    break;
                case Pose:
                    floatIndex = fill(floats, floatIndex, value, 7);
                    break;
                default:
                    objs[refIndex++] = value;
                    break;
            }
        }
        return version;
    }

    /**
     * Runs a query: fullList is the encoded QueryNode tree over components, filterList (may be
     * null) the encoded FilterNode tree, whose leaves take their values from the four lists.
     */
    @Implementation
    protected long[] nativeQueryDSL(long dataModel, int[] fullList, int[] sortList, int[] filterList,
            int[] intValues, long[] longValues, float[] floatValues, String[] stringValues) {
        Store store = store(dataModel);
        LongPredicate query = parseQuery(store, fullList, new int[]{0});
        LongPredicate filter = filterList == null
                ? id -> true
                : parseFilter(dataModel, store, filterList, new int[]{0}, intValues, longValues, floatValues, stringValues);
        return store.live.stream().mapToLong(Long::longValue).filter(query.and(filter)).toArray();
    }

    private static LongPredicate parseQuery(Store store, int[] query, int[] at) {
        QueryOperator operator = QueryOperator.fromEncoding(query[at[0]]);
        int count = query[at[0] + 1];
        at[0] += 2;
        if (operator == QueryOperator.AND || operator == QueryOperator.OR) {
            LongPredicate left = parseQuery(store, query, at);
            LongPredicate right = parseQuery(store, query, at);
            return operator == QueryOperator.AND ? left.and(right) : left.or(right);
        }
        int[] ids = java.util.Arrays.copyOfRange(query, at[0], at[0] + count);
        at[0] += count;
        if (operator == QueryOperator.HAS) {
            // Every listed component; no ids at all match every entity.
            return id -> {
                Map<Integer, Object> values = store.values.get(id);
                for (int key : ids) {
                    if (!values.containsKey(key)) {
                        return false;
                    }
                }
                return true;
            };
        }
        if (operator == QueryOperator.CHANGED) {
            // Any listed component or attribute written since the last reset.
            return id -> {
                for (int key : ids) {
                    Set<Long> changed = store.changed.get(key);
                    if (changed != null && changed.contains(id)) {
                        return true;
                    }
                }
                return false;
            };
        }
        throw new UnsupportedOperationException("Query operator " + operator + " is not supported");
    }

    private LongPredicate parseFilter(long dataModel, Store store, int[] filter, int[] at, int[] intValues,
            long[] longValues, float[] floatValues, String[] stringValues) {
        int code = filter[at[0]];
        if (code == -2 || code == -3 || code == -4) {
            at[0] += 2;
            LongPredicate first = parseFilter(dataModel, store, filter, at, intValues, longValues, floatValues, stringValues);
            if (code == -2) {
                return first.negate();
            }
            LongPredicate second = parseFilter(dataModel, store, filter, at, intValues, longValues, floatValues, stringValues);
            return code == -3 ? first.and(second) : first.or(second);
        }
        int attrType = filter[at[0]];
        int attrId = filter[at[0] + 1];
        int comparison = filter[at[0] + 2];
        int list = filter[at[0] + 3];
        int index = filter[at[0] + 4];
        at[0] += 5;
        if (attrType == EntityFilterBuilder.LOCAL_ENTITIES) {
            return id -> nativeIsLocalEntity(dataModel, id);
        }
        if (comparison != EntityFilterBuilder.EQUALS) {
            throw new UnsupportedOperationException("Filter comparison " + comparison + " is not supported");
        }
        Object expected;
        switch (list) {
            case EntityFilterBuilder.INT_VALUES:
                expected = intValues[index];
                break;
            case EntityFilterBuilder.LONG_VALUES:
                expected = longValues[index];
                break;
            case EntityFilterBuilder.FLOAT_VALUES:
                expected = floatValues[index];
                break;
            case EntityFilterBuilder.STRING_VALUES:
                expected = stringValues[index];
                break;
            default:
                throw new UnsupportedOperationException("Filter value list " + list + " is not supported");
        }
        return id -> expected.equals(store.values.get(id).get(attrId));
    }

    /** What the entity holds under this attribute id, as the store keeps it (a Pose as seven floats), or null. */
    public static Object value(long dataModel, long entityId, int attrId) {
        Store store = stores.get(dataModel);
        Map<Integer, Object> values = store != null ? store.values.get(entityId) : null;
        return values != null ? values.get(attrId) : null;
    }

    private static void markChanged(Store store, long entityId, int key) {
        store.changed.computeIfAbsent(key, k -> new HashSet<>()).add(entityId);
        store.unreported.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(entityId);
    }

    private static int fill(float[] floats, int at, Object value, int size) {
        float[] stored = value == null ? new float[size] : (float[]) value;
        System.arraycopy(stored, 0, floats, at, size);
        return at + size;
    }

    private static long[] toArray(Set<Long> ids) {
        return ids.stream().mapToLong(Long::longValue).toArray();
    }
}
