/*
 * Keeps one component object per entity id and makes it with the producer the first time that id
 * is borrowed. Every later borrow for the same id returns that same object. borrow pairs the
 * component with a flag telling the caller whether it can be used as-is. getPooledComponent chains
 * the data model's pool lookup, borrow and entity.readIntoComponent. PoolStats counters record
 * creations, reuses and each reason a reuse is refused.
 */
package app.scene;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ComponentPool {
    public final Function0 producer;
    public final String name;
    public final HashMap objRefPool;

    public ComponentPool(String name, Function0 producer) {
        Preconditions.checkParameterIsNotNull(producer, name);
        this.producer = producer;
        this.name = name;
        this.objRefPool = ObjectFactory.newHashMap();
    }

    // Hands out the pooled component for the entity; the flag is true only when a clean, cachable instance is reused.
    public final Pair borrow(long entID) {
        // An id that maps to null passes containsKey but fails the null check, so it falls through
        // to creation, which overwrites that entry.
        if (this.objRefPool.containsKey(Long.valueOf(entID))) {
            EcsComponent component = (EcsComponent) this.objRefPool.get(Long.valueOf(entID));
            if (component != null) {
                boolean isDirty = component.isDirty;
                boolean reused = false;
                if (!isDirty) {
                    if (component.getCachable()) {
                        PoolStats.CP_Stats_ComponentBorrows++;
                        component.recycled = false;
                        return ObjectFactory.pairOf(component, ObjectFactory.booleanTrue());
                    }
                } else {
                    PoolStats.CP_Stats_ComponentBorrowFailedDirty++;
                }
                // A component that is both dirty and not cachable increments both failure
                // counters.
                if (!component.getCachable()) {
                    PoolStats.CP_Stats_ComponentBorrowFailedNotCachable++;
                }
                // A refused component is still the one handed back, cleared of its recycled mark
                // and paired with false, instead of being replaced by a fresh instance.
                component.recycled = false;
                return ObjectFactory.pairOf(component, Boolean.valueOf(reused));
            }
        }
        PoolStats.CP_Stats_ComponentCreates++;
        EcsComponent created = (EcsComponent) this.producer.invoke();
        // A new component is linked to this pool and its entity id before it is stored, and it is
        // reported with false because it holds no data yet.
        created.pool = this;
        created.entID = entID;
        this.objRefPool.put(Long.valueOf(entID), created);
        return ObjectFactory.pairOf(created, false);
    }

    public static EcsComponent getPooledComponent(DataModel dataModel, Entity entity, Class cls) {
        return entity.readIntoComponent(dataModel.getOrCreatePool(new ClassKey(cls)).borrow(entity.id));
    }
}
