/*
 * Describes an ECS component holding one Vector3 attribute, with static tables that map the name
 * "scale" to its key and record its type and counts. The static block fills in the property
 * reference, the Companion descriptor and the counts, and the constructor binds a Vector3Attribute
 * delegate to the new instance.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.Vector3Attribute;
import app.scene.EcsComponent;
import scene.IntArrays;
import app.scene.MapBuilder;
import app.scene.Preconditions;
import scene.PropertyReference;
import app.scene.ScaleDescriptor;
import app.scene.ScaleFactory;
import app.scene.VectorAttributeData;

import com.meta.spatial.core.Vector3;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Scale extends EcsComponent {
    public boolean cachable = Config.CB_EnableCaching;

    public static final ScaleDescriptor Companion;
    /**
     * Key passed to the delegate; same value as the only entry in attributeKeys_ and the key given
     * to scaleData.
     */
    public static final int scaleId = R.id.scale_scale;

    public static final int id = R.id.scale_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final Vector3Attribute scale$delegate;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_ = {R.id.scale_scale};
    /**
     * A single VECTOR3 type entry, matching the single key in attributeKeys_.
     */
    public static final int[] attributeTypes_ = EcsComponent.ordinalArray(AttributeType.VECTOR3);
    public static final Map enumClassesMap_ = Preconditions.emptyMap();
    public static final Map keyStringToKeyIntMap_ = MapBuilder.singletonMap("scale", Integer.valueOf(R.id.scale_scale));
    public static final Map attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.VECTOR3, "scale", Integer.valueOf(R.id.scale_scale));
    public static final Function0 createDefaultInstance = ScaleFactory.INSTANCE;
    public static final VectorAttributeData scaleData = new VectorAttributeData(R.id.scale_scale);

    static {
        $$delegatedProperties = EcsComponent.createPropertyReferences(Scale.class, "scale", "getScale()Lcom/meta/spatial/core/Vector3;");
        Companion = new ScaleDescriptor(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        counts[0] = 0;
        counts[1] = 0;
        // The one VECTOR3 attribute counts as 3 in slot 2, the slot Plane fills with 2 for its two
        // FLOAT attributes.
        counts[2] = 3;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
    }

    public Scale() {
        // Default is a uniform scale of 1 on every axis.
        this(new Vector3(1.0f, 1.0f, 1.0f));
    }

    public Scale(Vector3 scale) {
        // Unlike the Float and Pose components, this attribute is held in a Vector3Attribute.
        this.scale$delegate = new Vector3Attribute(this, scale, "scale", scaleId);
    }

    @Override
    public boolean getCachable() {
        return this.cachable;
    }

    @Override
    public int typeID() {
        // Every instance returns scale_class, the same key as the static id.
        return id;
    }

    @Override
    public ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
