/*
 * Holds one component's attributes as integer-keyed (type, delegate) pairs and writes them back to
 * an entity's DataModel. Delegates reach the component's recycled, creationCount and isDirty
 * flags. Code that changes a value sets isDirty, and updateEntityData pushes data only when dirty
 * or aimed at a different entity. recycleIfPooled marks pooled instances so later guarded reads
 * throw. The static helpers build the metadata maps, property references and ordinal arrays that
 * component classes pass in, and the createAttribute overloads make the typed delegates.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Pose;
import com.meta.spatial.toolkit.AvatarAttachment;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.Transform;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Base for components whose attributes live in componentData under integer keys;
 * keyStringToKeyIntMap maps attribute names to those keys and attrMetaData holds each key's type
 * and display name.
 */
public abstract class EcsComponent {
    public final boolean cachable;
    /**
     * Attribute key to Pair(AttributeType, delegate); registration reads the type from first,
     * setAttributeByKey the Property from second.
     */
    public final Map componentData = ObjectFactory.newMap();
    /**
     * Attribute name to integer key, filled by registerKey; a repeated name points at the last key
     * given.
     */
    public final Map keyStringToKeyIntMap = ObjectFactory.newMap();
    /**
     * Attribute key to Pair(AttrMetaType, display name).
     */
    public final Map attrMetaData = ObjectFactory.newMap();
    /**
     * Attribute key to enum class, for enum-valued attributes.
     */
    public final Map enumClassesMap = ObjectFactory.newMap();

    /**
     * Id of the entity the data is tied to; recycleIfPooled leaves the component alone while this
     * is 0.
     */
    public long entID;

    /**
     * Value returned by the last DataModel write in updateEntityData.
     */
    public long timeStamp;

    public ComponentPool pool;

    /**
     * Once set, checkNotRecycled and the map delegate throw on access.
     */
    public boolean recycled;

    /**
     * Starts true, so the first updateEntityData call writes.
     */
    public boolean isDirty;

    /**
     * Reset count recorded at creation; warnIfStale compares it with the current count, and 0
     * turns that check off.
     */
    public long creationCount;

    public EcsComponent() {
        this.cachable = false;
        this.isDirty = true;
    }

    public static FloatAttribute createAttribute(EcsComponent ecsComponent, String name, float value, int key) {
        return new FloatAttribute(ecsComponent, name, value, key);
    }

    /**
     * The recycle check runs first, so a recycled Transform throws before any stale warning is
     * logged.
     */
    public static Pose getTransformValue(Transform transform) {
        PoseAttribute transformDelegate = transform.transform$delegate;
        transformDelegate.checkNotRecycled();
        transformDelegate.warnIfStale();
        return transformDelegate.value;
    }

    /**
     * Returns the key boxed, so callers can store it directly.
     */
    public static Integer registerKey(EcsComponent ecsComponent, Object name, int key) {
        Integer boxedKey = key;
        ecsComponent.keyStringToKeyIntMap.put(name, boxedKey);
        return boxedKey;
    }

    /** Registers the attribute's name under its key and gives back the key. */
    public static Integer attributeKey(EcsComponent component, String name, int key) {
        return registerKey(component, name, key);
    }

    /** {key1: (metaType, name1), key2: (metaType, name2)}: a two-attribute metadata table. */
    public static Map metaMapOf(Object metaType, Object name1, Object key1, Object name2, Object key2) {
        return nestedPairMap(metaType, name1, key1, name2, key2);
    }

    public static String getAttachmentType(AvatarAttachment avatarAttachment) {
        StringAttribute typeDelegate = avatarAttachment.type$delegate;
        typeDelegate.checkNotRecycled();
        typeDelegate.warnIfStale();
        return typeDelegate.value;
    }

    /**
     * Builds {key1: (innerKey, value1), key2: (innerKey, value2)}, both sharing one inner key, in
     * insertion order.
     */
    public static LinkedHashMap nestedPairMap(Object innerKey, Object value1, Object key1, Object value2, Object key2) {
        Pair[] pairs = new Pair[2];
        Pair firstInner = new Pair(innerKey, value1);
        pairs[0] = new Pair(key1, firstInner);
        Pair secondInner = new Pair(innerKey, value2);
        pairs[1] = new Pair(key2, secondInner);
        return MapBuilder.linkedMapOf(pairs);
    }

    public static Map singletonNestedMap(Object innerKey, Object value, Object key) {
        Pair inner = new Pair(innerKey, value);
        Pair outer = new Pair(key, inner);
        // Collections.singletonMap gives an immutable one-entry map, so this table can't be added
        // to later.
        Map map = Collections.singletonMap(outer.getFirst(), outer.getSecond());
        Preconditions.checkNotNullExpression(map);
        return map;
    }

    public static Pair nestedPair(Object innerKey, Object value, Object key) {
        Pair inner = new Pair(innerKey, value);
        return new Pair(key, inner);
    }

    public static PropertyRef propertyReference(Class owner, String name, String signature) {
        // NO_RECEIVER makes an unbound reference, tied to the class rather than to an instance.
        Object receiver = CallableRef.NO_RECEIVER;
        return new PropertyRef(owner, receiver, name, signature, false);
    }

    /**
     * One-element array holding the enum's ordinal; e.g. a constant declared third gives {2}.
     */
    public static int[] ordinalArray(Enum value) {
        return new int[]{value.ordinal()};
    }

    public static Integer[] meshTypeIds() {
        return new Integer[]{Mesh.id};
    }

    public static PropertyHandle[] propertyReferenceArray(Class owner, String name, String signature) {
        PropertyHandle[] handles = new PropertyHandle[1];
        Object receiver = CallableRef.NO_RECEIVER;
        handles[0] = new PropertyRef(owner, receiver, name, signature, false);
        return handles;
    }

    /**
     * Both conditions are required: a component with no pool, or not tied to an entity, stays
     * usable.
     */
    public final void recycleIfPooled() {
        if (this.pool != null && this.entID != 0L) {
            this.recycled = true;
        }
    }

    public final void updateEntityData(Entity entity) {
        // Skips the write when nothing changed and the target is the same entity; e.g. a clean
        // component with entID 7 writes to entity 8 but not to entity 7.
        if (this.isDirty || this.entID != entity.id) {
            int iTypeID = typeID();
            Preconditions.checkParameterNotNull(componentData, 1);
            // entID itself is not changed here.
            this.timeStamp = entity.dataModel.setKeyValueComponentData(entity.id, this, componentData, iTypeID);
            this.isDirty = false;
        }
    }

    /**
     * Type id used as the DataModel key for this component's data and shown by toString.
     */
    public abstract int typeID();

    public final void setAttributeByKey(String key, Object value) {
        Preconditions.checkBothNotNull(key, value);
        Object numValueOf = this.keyStringToKeyIntMap.get(key);
        // Unknown names, keys with no data, and entries without a delegate are skipped without
        // error.
        if (numValueOf != null && this.componentData.containsKey(numValueOf)) {
            Pair pair = (Pair) this.componentData.get(numValueOf);
            if (pair != null) {
                Property property = (Property) pair.getSecond();
                if (property != null) {
                    property.set(value);
                }
            }
        }
    }

    /**
     * Default for components without a descriptor; subclasses can override it.
     */
    public ComponentDescriptor companionUnsafe() {
        return null;
    }

    public boolean getCachable() {
        return this.cachable;
    }

    @Override
    public final String toString() {
        AbstractCollection collectionNewList = ObjectFactory.newList(componentData.size());
        Iterator it = StringUtils.entryIterator(componentData);
        while (it.hasNext()) {
            Map.Entry entry = ObjectFactory.nextEntry(it);
            int key = StringUtils.intKey(entry);
            Pair pairValue = (Pair) entry.getValue();
            // Entries are labelled by their metadata name, falling back to the numeric key, e.g.
            // "radius" or "7".
            Pair metaData = StringUtils.pairAt(this.attrMetaData, key);
            String str;
            if (metaData == null || (str = (String) metaData.getSecond()) == null) {
                str = String.valueOf(key);
            }
            Object objValue = Property.pairValue(pairValue);
            // Entity values print as Entity(id=N) instead of through their own toString.
            collectionNewList.add(ErrorMessages.formatEntry(str,
                    objValue instanceof Entity
                            ? StringUtils.closeParenthesis(ObjectFactory.newStringBuilder().append("Entity(id=").append(((Entity) objValue).id))
                            : objValue.toString(), '='));
        }
        String strJoinToString = IterableHelper.joinToString(", ", "", "", collectionNewList, null);
        // Produces Component{name: <class>, id: <typeID>, {<entries joined by ", ">}}.
        return StringUtils.buildWithSuffix("}}",
                ObjectFactory.newStringBuilder().append("Component{name: ").append(StringUtils.classNameOf(this)).append(", id: ").append(typeID())
                        .append(", {").append(strJoinToString));
    }

    /**
     * This and the static methods after it up to meshIdArray build only on the helpers above, so
     * changing a helper changes every alias that calls it.
     */
    public static PropertyRef createPropertyReference(Class owner, String name, String signature) {
        return propertyReference(owner, name, signature);
    }

    /** The references of a component class's one delegated property. */
    public static PropertyRef[] createPropertyReferences(Class owner, String name, String signature) {
        return new PropertyRef[]{propertyReference(owner, name, signature)};
    }

    public static PropertyRef[] propertyRefs(Class owner, String name, String signature) {
        return createPropertyReferences(owner, name, signature);
    }

    public static int[] typeOrdinals(Enum value) {
        return ordinalArray(value);
    }

    /** {key: (metaType, name)}: the metadata table of a component with one attribute. */
    public static <K, V> Map<K, V> singletonPairMap(Object metaType, Object name, Object key) {
        return singletonNestedMap(metaType, name, key);
    }

    public static Map metaMap(Object metaType, Object name, Object key) {
        return singletonNestedMap(metaType, name, key);
    }

    /** (key, (metaType, name)): one entry of a component's metadata table. */
    public static <K, A, B> Pair<K, Pair<A, B>> createNestedPair(A metaType, B name, K key) {
        return nestedPair(metaType, name, key);
    }

    /** The delegated property references, one per attribute, as Kotlin lists them. */
    public static PropertyRef propertyRef(Class owner, String name, String signature) {
        return propertyReference(owner, name, signature);
    }

    public static PropertyRef[] singlePropertyRefs(Class owner, String name, String signature) {
        return createPropertyReferences(owner, name, signature);
    }

    /**
     * Takes an AttributeType, so the array carries that type's ordinal among AttributeType's
     * constants.
     */
    public static int[] attributeTypes(AttributeType type) {
        return ordinalArray(type);
    }

    public static int[] attributeTypesOf(AttributeType type) {
        return ordinalArray(type);
    }

    public static Map attrMetaDataOf(Object metaType, Object name, Object key) {
        return singletonNestedMap(metaType, name, key);
    }

    /** (key, (metaType, name)): one entry of a component's metadata table, under its other names. */
    public static Pair metaPair(Object metaType, Object name, Object key) {
        return nestedPair(metaType, name, key);
    }

    public static Pair attrMetaEntry(Object metaType, Object name, Object key) {
        return nestedPair(metaType, name, key);
    }

    public static Pair metaDataEntry(Object metaType, Object name, Object key) {
        return nestedPair(metaType, name, key);
    }

    public static <K, A, B> Pair<K, Pair<A, B>> describeAttribute(A metaType, B name, K key) {
        return nestedPair(metaType, name, key);
    }

    /** {key1: (metaType, name1), key2: (metaType, name2)}: two attributes of one meta type. */
    public static Map pairMapOf(Object metaType, Object name1, Object key1, Object name2, Object key2) {
        return nestedPairMap(metaType, name1, key1, name2, key2);
    }

    public static Map twoPairMap(Object metaType, Object name1, Object key1, Object name2, Object key2) {
        return nestedPairMap(metaType, name1, key1, name2, key2);
    }

    public static <K, A, B> Map<K, Pair<A, B>> describeAttributes(A metaType, B name1, K key1, B name2, K key2) {
        return nestedPairMap(metaType, name1, key1, name2, key2);
    }

    public static FloatAttribute floatAttribute(EcsComponent ecsComponent, String name, float value, int key) {
        return createAttribute(ecsComponent, name, value, key);
    }

    /** The component ids a shape component depends on: the Mesh that draws it. */
    public static Integer[] meshIdArray() {
        return meshTypeIds();
    }

    /** Attribute delegates that Kotlin components create by name, id and default value. */
    public final FloatAttribute createAttribute(String name, int key, float value) {
        // Reorders the arguments for the static createAttribute, which takes the value before the
        // key.
        return createAttribute(this, name, value, key);
    }

    public final BooleanAttribute createAttribute(String name, int key, boolean value) {
        return new BooleanAttribute(this, name, key, value);
    }

    /**
     * EntityAttribute and PoseAttribute take the value before the name and key, unlike
     * BooleanAttribute.
     */
    public final EntityAttribute createAttribute(String name, int key, Entity value) {
        return new EntityAttribute(this, value, name, key);
    }

    public final PoseAttribute createAttribute(String name, int key, Pose value) {
        return new PoseAttribute(this, value, name, key);
    }

    public final <T extends Enum<T>> EnumAttribute<T> createAttribute(String name, int key, T value) {
        // getDeclaringClass gives the enum type even for constants with their own bodies, where
        // getClass would give an anonymous subclass.
        return new EnumAttribute<T>(this, value.getDeclaringClass(), value, name, key);
    }
}
