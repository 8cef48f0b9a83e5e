/*
 * Keeps the registry of component types and reads components off entities. registerComponent must
 * run for a class, after the DataModel exists, before getComponent or hasComponent can use it. It
 * maps the class to its type id and builds one default instance to check enum classes and record
 * per-attribute info. It also pushes latency metadata and dependencies into the DataModel. The
 * lookups turn a class into its type id through components, then ask the entity's DataModel
 * whether that key is present.
 */
package app.scene;

import android.util.Log;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ComponentManager {
    /**
     * Class to type record; a class missing here makes getTypeId throw.
     */
    public final Map<SystemClass, ComponentType> components = ObjectFactory.newMap();
    /**
     * Reverse of components: boxed type id to class.
     */
    public final Map typeIdToClass = ObjectFactory.newMap();
    /**
     * Keyed by both attribute keys and component type ids, so the two share one integer space;
     * version grows by one per registration.
     */
    public final VersionedMap attributeInfoMap_;

    public ComponentManager() {
        LinkedHashMap map = ObjectFactory.newMap();
        VersionedMap versionedMap = new VersionedMap(0);
        versionedMap.map = map;
        versionedMap.version = 0;
        this.attributeInfoMap_ = versionedMap;
    }

    /**
     * Borrows a pooled instance before checking presence. Returns null when the entity lacks the
     * component, otherwise the borrowed instance filled from the entity.
     */
    public static EcsComponent getComponent(ComponentManager componentManager, Entity entity, Class cls) {
        int typeId = componentManager.getTypeId(new ClassRef(cls));
        Pair pairBorrow = entity.dataModel.getOrCreatePool(new ClassRef(cls)).borrow(entity.id);
        Preconditions.checkParameterNotNull(pairBorrow, 0);
        if (entity.dataModel.hasKey(entity.id, typeId)) {
            return entity.readIntoComponent(pairBorrow);
        }
        return null;
    }

    public static boolean hasComponent(ComponentManager componentManager, Entity entity, Class cls) {
        int typeId = componentManager.getTypeId(new ClassRef(cls));
        return entity.dataModel.hasKey(entity.id, typeId);
    }

    private final int getTypeId(SystemClass systemClass) {
        ComponentType typeInfo = (ComponentType) this.components.get(systemClass);
        if (typeInfo == null) {
            throw ErrorMessages.unregisteredComponent((ClassRef) systemClass);
        }
        return typeInfo.typeID;
    }

    /**
     * A second call for the same class or id overwrites the earlier entries in components,
     * typeIdToClass and attributeInfoMap_.
     */
    public final void registerComponent(ComponentDescriptor companionObject, SendRate sendRate, String componentName, SystemClass componentClass) {
        Preconditions.checkNotNullRegistration(sendRate, companionObject);
        int id = companionObject.getId();
        Function0 functionCreateDefaultInstance = companionObject.getCreateDefaultInstance();
        this.components.put(componentClass, new ComponentType(companionObject, componentName, functionCreateDefaultInstance, id));
        Integer boxedId = id;
        this.typeIdToClass.put(boxedId, componentClass);
        DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
        // The class is already in components and typeIdToClass when this throws.
        if (dataModel == null) {
            throw ObjectFactory.setupError("Attempt to register component before DataModel is set up.");
        }
        // This default instance only supplies the attribute tables read below; it is not attached
        // to any entity here.
        EcsComponent ecsComponent = (EcsComponent) functionCreateDefaultInstance.invoke();
        // Touch every enum class so a stripped enum fails early with a clear log message
        Iterator enumIterator = StringUtils.entryIterator(ecsComponent.enumClassesMap);
        while (enumIterator.hasNext()) {
            Map.Entry entry = ObjectFactory.nextEntry(enumIterator);
            int key = StringUtils.intKey(entry);
            Class enumClass = (Class) entry.getValue();
            try {
                enumClass.getEnumConstants();
            } catch (Exception exc) {
                String name = enumClass.getName();
                // The log names the attribute by its metadata display name, or null when it has
                // none, and the exception is then rethrown so registration stops.
                Pair metaData = StringUtils.pairAt(ecsComponent.attrMetaData, key);
                Log.e("ComponentManager", StringUtils.appendAndBuild(metaData != null ? (String) metaData.getSecond() : null, " is likely minimized, mark @com.meta.spatial.core.DoNotStrip", StringUtils.concatBuilder("Enum class ", name, " attribute ")));
                throw exc;
            }
        }
        Iterator attributeIterator = StringUtils.entryIterator(ecsComponent.componentData);
        while (attributeIterator.hasNext()) {
            Map.Entry entry = ObjectFactory.nextEntry(attributeIterator);
            int key = StringUtils.intKey(entry);
            AttributeType attributeType = (AttributeType) ((Pair) entry.getValue()).getFirst();
            Integer boxedKey = key;
            Pair typeMetaData = (Pair) ecsComponent.attrMetaData.get(boxedKey);
            AttrMetaType attrMetaType;
            // Attributes without metadata default to INT here and to the name "null" just below.
            if (typeMetaData == null || (attrMetaType = (AttrMetaType) typeMetaData.getFirst()) == null) {
                attrMetaType = AttrMetaType.INT;
            }
            Pair nameMetaData = (Pair) ecsComponent.attrMetaData.get(boxedKey);
            String name;
            if (nameMetaData == null || (name = (String) nameMetaData.getSecond()) == null) {
                name = "null";
            }
            Class enumClass = (Class) ecsComponent.enumClassesMap.get(boxedKey);
            this.attributeInfoMap_.map.put(boxedKey, new AttributeInfo(attrMetaType, enumClass, name, id));
            // ENTITY and TIME attributes get latency metadata whatever the send rate.
            if (attributeType == AttributeType.ENTITY || attributeType == AttributeType.TIME) {
                dataModel.setAttributeMetadata$xplat_aether_libs_aether_CoreAndRuntime(key, sendRate.latency, attributeType);
            }
        }
        // The component itself gets an entry under its type id, labelled with its component name.
        this.attributeInfoMap_.map.put(boxedId, new AttributeInfo(AttrMetaType.INT, null, componentName, id));
        this.attributeInfoMap_.version++;
        // A non-default rate also applies its latency to every non-entity attribute and to the
        // component id; with DEFAULT only the step above ran.
        if (sendRate != SendRate.DEFAULT) {
            Iterator rateIterator = StringUtils.entryIterator(ecsComponent.componentData);
            while (rateIterator.hasNext()) {
                Map.Entry entry = ObjectFactory.nextEntry(rateIterator);
                int key = StringUtils.intKey(entry);
                AttributeType attributeType = (AttributeType) ((Pair) entry.getValue()).getFirst();
                if (attributeType != AttributeType.ENTITY) {
                    dataModel.setAttributeMetadata$xplat_aether_libs_aether_CoreAndRuntime(key, sendRate.latency, attributeType);
                }
            }
            dataModel.setAttributeMetadata$xplat_aether_libs_aether_CoreAndRuntime(id, sendRate.latency, AttributeType.DEFAULT);
        }
        Integer[] dependencies = companionObject.getDependencies();
        // Each dependency id is registered against this component's id in the DataModel.
        for (Integer dependency : dependencies) {
            dataModel.registerComponentDependent(id, dependency.intValue());
        }
    }

    /** The component manager of the running activity (see ObjectFactory.getCurrentComponentManager). */
    public static ComponentManager currentComponentManager() {
        return (ComponentManager) ObjectFactory.getCurrentComponentManager();
    }
}
