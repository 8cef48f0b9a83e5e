package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import scene.IntArrays;
import app.scene.MapBuilder;
import app.scene.PoseAttribute;
import app.scene.PoseAttributeData;
import app.scene.Preconditions;
import scene.PropertyReference;
import scene.TransformFactory;
import app.scene.TransformInfo;

import com.meta.spatial.core.Pose;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Component holding one POSE attribute, transform.
 */
public final class Transform extends EcsComponent {
    public boolean cachable = Config.CB_EnableCaching;

    public static final TransformInfo Companion;
    public static final int transformId = R.id.transform_transform;

    public static final int id = R.id.transform_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final PoseAttribute transform$delegate;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_ = {R.id.transform_transform};
    /**
     * A single key of type POSE. There are no enum attributes.
     */
    public static final int[] attributeTypes_ = EcsComponent.ordinalArray(AttributeType.POSE);
    public static final Map enumClassesMap_ = Preconditions.emptyMap();
    public static final Map keyStringToKeyIntMap_ = MapBuilder.singletonMap("transform", Integer.valueOf(R.id.transform_transform));
    public static final Map attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.POSE, "transform", Integer.valueOf(R.id.transform_transform));
    public static final Function0 createDefaultInstance = TransformFactory.INSTANCE;
    public static final PoseAttributeData transformData = new PoseAttributeData(R.id.transform_transform);

    static {
        // "()Lcom/meta/spatial/core/Pose;" means the getter returns a Pose.
        $$delegatedProperties = EcsComponent.createPropertyReferences(Transform.class, "transform", "getTransform()Lcom/meta/spatial/core/Pose;");
        Companion = new TransformInfo(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        counts[0] = 0;
        counts[1] = 0;
        // One POSE attribute is counted as 7 in slot 2. This total drives the storage size, so it
        // must match the attribute type.
        counts[2] = 7;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
    }

    public Transform() {
        this(new Pose());
    }

    public Transform(Pose transform) {
        // The passed Pose is handed to PoseAttribute with the transform key.
        this.transform$delegate = new PoseAttribute(this, transform, "transform", transformId);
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
