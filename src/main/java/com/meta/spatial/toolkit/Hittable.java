/*
 * Defines an ECS component with one enum attribute, hittable, of type MeshCollision and stored as
 * an INT attribute, together with the static descriptor tables EcsComponent works with. The static
 * block builds the counts, keys, types, enum class map, name-to-key map and metadata once when the
 * class loads. Each instance keeps its value in an EnumAttribute delegate under the same key.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import scene.DelegatedProperty;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import app.scene.HittableAttributeData;
import app.scene.HittableDescriptor;
import app.scene.HittableFactory;
import scene.IntArrays;
import app.scene.Capacity;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Hittable extends EcsComponent {

    static {
        hittableId = R.id.mesh_hittable;
        id = R.id.hittable_class;
        $$delegatedProperties = EcsComponent.createPropertyReferences(Hittable.class, "hittable",
                "getHittable()Lcom/meta/spatial/toolkit/MeshCollision;");
        Companion = new HittableDescriptor(0);
        int[] counts = IntArrays.create();
        int last = counts[3];
        // The single 1 in the count array matches the one attribute, which attributeTypes_ lists
        // as INT.
        counts[0] = 1;
        counts[1] = 0;
        counts[2] = 0;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
        attributeKeys_ = new int[]{R.id.mesh_hittable};
        attributeTypes_ = EcsComponent.attributeTypes(AttributeType.INT);
        Integer key = R.id.mesh_hittable;
        // Links the attribute key to MeshCollision, the enum class whose values this INT attribute
        // holds.
        enumClassesMap_ = Capacity.createMap(key, MeshCollision.class);
        // Maps the name "hittable" to the same key used in attributeKeys_ and in the delegate.
        keyStringToKeyIntMap_ = Capacity.createMap("hittable", key);
        attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.INT, "hittable", key);
        createDefaultInstance = HittableFactory.INSTANCE;
        hittableData = new HittableAttributeData(R.id.mesh_hittable);
    }

    public boolean cachable;
    public final EnumAttribute hittable$delegate;

    public static final int hittableId;
    public static final int id;
    public static final DelegatedProperty[] $$delegatedProperties;
    public static final HittableDescriptor Companion;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_;
    public static final int[] attributeTypes_;
    public static final Map enumClassesMap_;
    public static final Map keyStringToKeyIntMap_;
    public static final Map attrMetaData_;
    public static final Function0 createDefaultInstance;
    public static final HittableAttributeData hittableData;

    public Hittable(MeshCollision hittable) {
        super();
        // cachable is read from Config.CB_EnableCaching when the object is built.
        this.cachable = Config.CB_EnableCaching;
        Class enumClass = MeshCollision.class;
        int hittableAttributeKey = Hittable.hittableId;
        // The delegate gets the enum class along with the value so that it can handle the
        // attribute as MeshCollision.
        this.hittable$delegate = new EnumAttribute(this, enumClass, hittable, "hittable", hittableAttributeKey);
    }

    @Override
    public final boolean getCachable() {
        return this.cachable;
    }

    public Hittable() {
        // Without an argument the component starts as MeshCollision.LineTest.
        this(MeshCollision.LineTest);
    }

    @Override
    public final int typeID() {
        // Every instance reports the same class-level id.
        return Hittable.id;
    }

    @Override
    public final ComponentDescriptor companionUnsafe() {
        return Hittable.Companion;
    }
}
