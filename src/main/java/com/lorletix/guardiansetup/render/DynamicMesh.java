/*
 * Declares an ECS component with one long attribute, handle, which starts at 0. The static id,
 * key, type and count arrays describe that single slot to the scene system. They do so through the
 * anonymous Companion descriptor, which companionUnsafe returns, while typeID returns id.
 * createDefaultInstance points at the factory that builds default instances.
 */
package com.lorletix.guardiansetup.render;

import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.DynamicMeshDefaultFactory;
import app.scene.EcsComponent;
import app.scene.LongAttribute;
import app.scene.VectorFactory;

import com.lorletix.guardiansetup.R;
import com.meta.spatial.core.Entity;

import kotlin.jvm.functions.Function0;

/** The handle of the mesh made for an entity whose vertices are filled in later. */
public final class DynamicMesh extends EcsComponent {
    public static final int id = R.id.dynamic_mesh_class;
    public static final int handleId = R.id.dynamic_mesh_handle;

    /** One LONG slot: handle. */
    public static final int[] attributeTypeCounts_ = {0, 1, 0, 0};
    /**
     * attributeKeys_ and attributeTypes_ are read in parallel: index 0 pairs handleId with LONG,
     * so the two arrays must change together.
     */
    public static final int[] attributeKeys_ = {handleId};
    public static final int[] attributeTypes_ = {AttributeType.LONG.ordinal()};
    public static final Function0 createDefaultInstance = DynamicMeshDefaultFactory.INSTANCE;

    public static final ComponentDescriptor Companion = new ComponentDescriptor() {
        @Override
        public int getId() {
            return id;
        }

        @Override
        public int[] getAttributeKeys() {
            return attributeKeys_;
        }

        @Override
        public int[] getAttributeTypes() {
            return attributeTypes_;
        }

        @Override
        public int[] getAttributeTypeCounts() {
            return attributeTypeCounts_;
        }

        @Override
        public Function0 getCreateDefaultInstance() {
            return createDefaultInstance;
        }

        @Override
        public Integer[] getAttributeDefaults() {
            // Defaults come from VectorFactory, not from the 0L that the constructor gives handle.
            return VectorFactory.createDefaults();
        }
    };

    /**
     * Its start value is read from Config.CB_EnableCaching when the object is built, but it is a
     * public var, so a single instance can change it; getCachable reports the current value.
     */
    public boolean cachable = Config.CB_EnableCaching;
    public final LongAttribute handle;

    public DynamicMesh() {
        // The handle starts at 0L until something sets it, and it registers under handleId to
        // match the key array.
        this.handle = new LongAttribute(this, "handle", handleId, 0L);
    }

    /** Writes this component to the entity. */
    public final void updateEntity(Entity entity) {
        updateEntityData(entity);
    }

    @Override
    public boolean getCachable() {
        return this.cachable;
    }

    @Override
    public int typeID() {
        return id;
    }

    @Override
    public ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
