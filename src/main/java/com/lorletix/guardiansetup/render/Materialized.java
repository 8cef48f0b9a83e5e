package com.lorletix.guardiansetup.render;

import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.LongAttribute;
import app.scene.MapAttribute;
import app.scene.MaterializedFactory;
import app.scene.StringAttribute;
import app.scene.VectorFactory;

import com.lorletix.guardiansetup.R;
import com.meta.spatial.core.Vector4;

import kotlin.jvm.functions.Function0;

/**
 * Names the material an entity's mesh is drawn with (materialKey, a key of the material
 * factories), keeps the handle of the material made for it, and records the shader parameters
 * (name to Vector4) that the material factories set on that material.
 */
public final class Materialized extends EcsComponent {
    public static final int id = R.id.materialized_class;
    public static final int materialKeyId = R.id.materialized_material_key;
    public static final int handleId = R.id.materialized_handle;
    public static final int attributesId = R.id.materialized_attributes;

    /** One LONG slot (handle) and two reference slots (materialKey and attributes). */
    public static final int[] attributeTypeCounts_ = {0, 1, 0, 2};
    public static final int[] attributeKeys_ = {materialKeyId, handleId, attributesId};
    public static final int[] attributeTypes_ = {AttributeType.STRING.ordinal(), AttributeType.LONG.ordinal(), AttributeType.MAP.ordinal()};
    public static final Function0 createDefaultInstance = MaterializedFactory.INSTANCE;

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
            return VectorFactory.createDefaults();
        }
    };

    public boolean cachable = Config.CB_EnableCaching;
    public final StringAttribute materialKey;
    public final LongAttribute handle;
    public final MapAttribute attributes;

    public Materialized(String materialKey) {
        this.materialKey = new StringAttribute(this, "materialKey", materialKey, materialKeyId);
        this.handle = new LongAttribute(this, "handle", handleId, 0L);
        this.attributes = new MapAttribute(this, "attributes", attributesId);
    }

    /** The "default" material. */
    public Materialized() {
        this("default");
    }

    /** Records a shader parameter of the entity's material. */
    public final void putAttribute(String name, Vector4 value) {
        this.attributes.mapDelegate.setAttribute(name, value);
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
