/*
 * Represents one entity as an id plus the DataModel holding its data, and moves component objects
 * to and from that model. Writes go through setComponent, which checks that the class is
 * registered with the current ComponentManager and then lets the component write itself. Reads go
 * through readIntoComponent, which fills a pooled component from the model. destroy removes the id
 * from every component pool and then deletes it from the model. toString reads each stored
 * component back into a text dump, and can add the creation age and callstack that EntityDebugInfo
 * captured at construction.
 */
package com.meta.spatial.core;

import app.scene.ClassKey;
import app.scene.ComponentManager;
import app.scene.ComponentPool;
import app.scene.ComponentType;
import scene.CreationDebugInfo;
import app.scene.DmStats;
import app.scene.EcsComponent;
import app.scene.EntityFactory;
import app.scene.ErrorMessages;
import app.scene.IterableHelper;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.SpatialDefaults;
import app.scene.StringUtils;
import app.scene.SystemClass;

import android.os.SystemClock;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * An [Entity] is an id together with the [DataModel] that holds the entity's component data.
 */
public final class Entity {
    public static final Entity$Companion Companion = new Entity$Companion(0);

    /**
     * DataModel holding the components of the entity.
     */
    public DataModel dataModel;

    /**
     * Unique ID of the entity used internally in the [DataModel] and [DataModel] methods.
     */
    public long id;
    /**
     * Null unless EntityDebugInfo.captureCreationCallstack was on when this entity was built;
     * toString uses it to print the entity's age and callstack.
     */
    public CreationDebugInfo creationDebugInfo;

    /**
     * [entityId] - Id of an existing entity in the current data model.
     */
    public Entity(int entityId) {
        // The int id is widened to long, and the call fails as currentDataModel does when no data
        // model is set.
        this(currentDataModel(), (long) entityId);
    }

    public Entity(DataModel dataModel, int id) {
        this.dataModel = dataModel;
        // The int is widened into the 64-bit id field.
        this.id = id;
        this.creationDebugInfo = EntityDebugInfo.INSTANCE.createCreationInfo();
    }

    /**
     * [entityId] - Id of an existing entity in the current data model.
     */
    public Entity(long entityId) {
        this(currentDataModel(), entityId);
    }

    /**
     * Create an entity using a 64 bit ID.
     */
    public Entity(DataModel dataModel, long id) {
        this.dataModel = dataModel;
        this.id = id;
        this.creationDebugInfo = EntityDebugInfo.INSTANCE.createCreationInfo();
    }

    /**
     * [dataModel] - [DataModel] Holder for the entity
     * [components] - Components of the entity.
     */
    public Entity(DataModel dataModel, long id, List<EcsComponent> components) {
        this.dataModel = dataModel;
        this.id = id;
        this.creationDebugInfo = EntityDebugInfo.INSTANCE.createCreationInfo();
        // Writing here needs a current ComponentManager with each component's class registered,
        // otherwise the constructor throws partway through the list.
        setComponents(components);
    }

    /**
     * [dataModel] - [DataModel] Holder for the entity
     * [components] - vararg components for setting on the entity
     */
    public Entity(DataModel dataModel, long id, EcsComponent... components) {
        // The varargs array is copied into a list and handed to the list constructor.
        this(dataModel, id, EntityFactory.listOf(Arrays.copyOf(components, components.length)));
    }

    // Entity.createEmpty(), as Kotlin callers name the companion's factory.
    public static Entity createEmpty() {
        return Entity$Companion.createEmpty();
    }

    // The data model registered as the current one; fails when none is set.
    private static DataModel currentDataModel() {
        Object value = SpatialDefaults.getDataModel.invoke();
        if (value == null) {
            throw StringUtils.createNullError();
        }
        return (DataModel) value;
    }

    public final void destroy() {
        // The id is removed from each pool's objRefPool first, so no pool still holds an entry
        // under this id once the model has deleted it.
        Iterator it = this.dataModel.componentPools.values().iterator();
        while (it.hasNext()) {
            ((ComponentPool) it.next()).objRefPool.remove(Long.valueOf(this.id));
        }
        this.dataModel.deleteEntity(this.id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two entities are equal only with the same runtime class, the same id and an equal
        // DataModel, so the same id in two models never compares equal.
        if (other != null && Preconditions.areEqual(getClass(), other.getClass())) {
            Entity entity = (Entity) other;
            if (this.id == entity.id && Preconditions.areEqual(this.dataModel, entity.dataModel)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the id, which equal entities always share, so it stays consistent with equals.
        return Long.valueOf(this.id).hashCode();
    }

    /**
     * The pair holds the component to fill and a flag. When the flag is true the component's
     * current timestamp is passed to the model, otherwise 0 is passed.
     */
    public final EcsComponent readIntoComponent(Pair pair) {
        EcsComponent ecsComponent = (EcsComponent) pair.getFirst();
        boolean useTimestamp = ObjectFactory.toBoolean(pair.getSecond());
        ecsComponent.creationCount = DmStats.DM_Stats_Reset_Count;
        try {
            Map componentData = ecsComponent.componentData;
            int typeID = ecsComponent.typeID();
            long timeStamp = useTimestamp ? ecsComponent.timeStamp : 0L;
            // The data model fills componentData and returns the timestamp it read, which
            // replaces the component's timestamp.
            ecsComponent.timeStamp = this.dataModel.getKeyValueComponentData(this.id, ecsComponent, componentData, typeID, timeStamp, useTimestamp);
        } catch (GetComponentException unused) {
            // A failed read reaches the caller as the error from StringUtils.createReadError, not
            // as the GetComponentException itself.
            throw StringUtils.createReadError();
        }
        // The component now matches the stored data, so it is no longer marked as changed.
        ecsComponent.isDirty = false;
        return (EcsComponent) pair.getFirst();
    }

    public final Entity setComponent(EcsComponent component) {
        // Requires a current ComponentManager, and throws before anything is written when there is
        // none.
        Object current = ObjectFactory.getCurrentComponentManager();
        if (current == null) {
            throw StringUtils.createNullError();
        }
        ComponentManager componentManager = (ComponentManager) current;
        Class componentClass = component.getClass();
        ClassKey classKey = ObjectFactory.classKeyOf(componentClass);
        // Only registered component classes may be written; an unregistered class throws with its
        // class key.
        if (componentManager.components.get(classKey) == null) {
            throw ErrorMessages.componentNotRegistered(classKey);
        }
        // The component writes its own data for this entity, and returning this allows chained
        // calls.
        component.updateEntityData(this);
        return this;
    }

    public final Entity setComponents(List<EcsComponent> components) {
        // Components are applied in list order. If one throws, the earlier ones stay written and
        // the later ones are skipped.
        for (EcsComponent ecsComponent : components) {
            setComponent(ecsComponent);
        }
        return this;
    }

    @Override
    public String toString() {
        // With no current manager the dump lists no components at all; for example, id 5 gives
        // "Entity(id=5, components=[])".
        ComponentManager componentManagerCurrent = (ComponentManager) ObjectFactory.getCurrentComponentManager();
        // Closing text, replaced by "\n])" once at least one component is listed.
        String text = ", components=[])";
        StringBuilder stringBuilder;
        if (componentManagerCurrent == null) {
            stringBuilder = StringUtils.builderOf("Entity(id=");
            stringBuilder.append(this.id);
            stringBuilder.append(text);
        } else {
            AbstractCollection strings = ObjectFactory.createList();
            // The model supplies the candidate type ids. Each is read only if the entity has a key
            // for it, and a type id with no mapped class is skipped.
            for (int typeId : this.dataModel.getComponentIdsForEntity(this.id, componentManagerCurrent)) {
                if (this.dataModel.hasKey(this.id, typeId)) {
                    try {
                        SystemClass componentClass = (SystemClass) componentManagerCurrent.typeIdToClass.get(typeId);
                        if (componentClass != null) {
                            strings.add(readIntoComponent(this.dataModel.getOrCreatePool(componentClass).borrow(this.id)).toString());
                        }
                    } catch (Exception e) {
                        // A failed read is listed as "Component(id=..., error=...)" instead of
                        // ending the whole dump.
                        strings.add(StringUtils.buildString(ObjectFactory.newStringBuilder().append("Component(id=").append(typeId).append(", error=")
                                .append(e.getMessage())));
                    }
                }
            }
            stringBuilder = ObjectFactory.newStringBuilder();
            boolean empty = strings.isEmpty();
            StringBuilder header = StringUtils.builderOf("Entity(id=");
            // Two readable components A and B give "Entity(id=5, components=[\n  A,\n  B\n])". No
            // readable components gives the same text as the case with no manager.
            if (empty) {
                header.append(this.id);
            } else {
                header.append(this.id);
                header.append(", components=[\n  ");
                header.append(IterableHelper.joinToString(",\n  ", "", "", strings, null));
                text = "\n])";
            }
            StringUtils.appendTo(header.append(text), stringBuilder);
            CreationDebugInfo creationDebugInfo = this.creationDebugInfo;
            if (creationDebugInfo != null) {
                stringBuilder.append('\n');
                stringBuilder.append("Time alive: ");
                // Age in seconds since creation, with three decimals: 1500 ms alive prints
                // "1.500s".
                String timeAlive = String.format("%.3fs",
                        Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtime()
                        - creationDebugInfo.creationTimeMs) / 1000.0)}, 1));
                stringBuilder.append(timeAlive);
                stringBuilder.append('\n');
                String callstack = creationDebugInfo.callstack;
                if (callstack != null) {
                    stringBuilder.append(callstack);
                }
            }
            // This second listing walks every registered component type, not the model's id list,
            // and names each entry by its type name.
            if (EntityDebugInfo.includeComponentsInToString) {
                stringBuilder.append('\n');
                ComponentManager componentManager = (ComponentManager) ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    text = "Components: (no manager)";
                } else {
                    StringBuilder details = ObjectFactory.newStringBuilder();
                    details.append("Components:");
                    details.append('\n');
                    Iterator iterator = StringUtils.entryIterator(componentManager.components);
                    int count = 0;
                    while (iterator.hasNext()) {
                        Map.Entry entry = ObjectFactory.nextEntry(iterator);
                        SystemClass systemClass = (SystemClass) entry.getKey();
                        ComponentType componentType = (ComponentType) entry.getValue();
                        int typeID = componentType.typeID;
                        if (this.dataModel.hasKey(this.id, typeID)) {
                            // count tracks the registered types the entity has, so "(none)" is
                            // printed when it has none of them.
                            count++;
                            try {
                                Pair pair = this.dataModel.getOrCreatePool(systemClass).borrow(this.id);
                                EcsComponent ecsComponent;
                                // The key is checked again before reading, and a missing key
                                // leaves this type out of the listing.
                                if (this.dataModel.hasKey(this.id, typeID)) {
                                    ecsComponent = readIntoComponent(pair);
                                } else {
                                    ecsComponent = null;
                                }
                                if (ecsComponent != null) {
                                    details.append("  - ");
                                    details.append(componentType.name);
                                    details.append(": ");
                                    StringUtils.appendTo(ecsComponent, details);
                                    details.append('\n');
                                }
                            } catch (Exception e) {
                                details.append("  - ").append(componentType.name).append(": <error reading: ").append(e.getMessage()).append(">").append('\n');
                            }
                        }
                    }
                    if (count == 0) {
                        details.append("  (none)").append('\n');
                    }
                    text = details.toString();
                }
                stringBuilder.append(text);
            }
        }
        return stringBuilder.toString();
    }
}
