/*
 * Describes an ECS component with two int-typed attributes, a registration id and a MeshCollision
 * hittable mode, plus static metadata about them: parallel key and type arrays, name-to-key maps,
 * per-type counts and data accessors. The static block finishes this metadata and builds the
 * shared Companion descriptor, which companionUnsafe hands out. Each constructor wraps its
 * arguments in attribute delegates bound to the new instance, keyed by the same ids the static
 * tables use.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ButtonMask;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import scene.IntArrays;
import app.scene.IntAttributeData;
import app.scene.MapBuilder;
import app.scene.HittableAttributeData;
import app.scene.ObjectFactory;
import app.scene.PanelDescriptor;
import app.scene.PanelFactory;
import scene.PropertyReference;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Panel extends EcsComponent {
    /**
     * Read from Config once per instance at construction; the field is public and mutable, so
     * getCachable returns whatever was last assigned.
     */
    public boolean cachable = Config.CB_EnableCaching;

    public static final PanelDescriptor Companion;
    public static final int hittableId = R.id.mesh_hittable;
    public static final int panelRegistrationIdId = R.id.panel_panel_registration_id;

    public static final int id = R.id.panel_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final EnumAttribute hittable$delegate;
    public final ButtonMask panelRegistrationId$delegate;
    public static final int[] attributeTypeCounts_;
    /**
     * Parallel to attributeTypes_ by index: slot 0 is the registration id key and slot 1 the
     * hittable key, both INT.
     */
    public static final int[] attributeKeys_ = {R.id.panel_panel_registration_id, R.id.mesh_hittable};
    public static final int[] attributeTypes_ = new int[]{AttributeType.INT.ordinal(), AttributeType.INT.ordinal()};
    /**
     * Only hittable is an enum attribute, so it is the single entry, mapping its key to
     * MeshCollision.
     */
    public static final Map enumClassesMap_ = MapBuilder.singletonMap(Integer.valueOf(R.id.mesh_hittable), MeshCollision.class);
    /**
     * The string keys are "panel" and "hittable", and the constructor passes these same strings to
     * the delegates, so renaming one means renaming the other.
     */
    public static final Map keyStringToKeyIntMap_ = MapBuilder.mapOfTwo("hittable", Integer.valueOf(R.id.mesh_hittable), ObjectFactory.pairOf("panel", Integer.valueOf(R.id.panel_panel_registration_id)));
    public static final Map attrMetaData_ = EcsComponent.twoPairMap(AttrMetaType.INT, "panel", Integer.valueOf(R.id.panel_panel_registration_id), "hittable", Integer.valueOf(R.id.mesh_hittable));
    public static final Function0 createDefaultInstance = PanelFactory.INSTANCE;
    public static final IntAttributeData panelRegistrationIdData = new IntAttributeData(R.id.panel_panel_registration_id);
    public static final HittableAttributeData hittableData = new HittableAttributeData(R.id.mesh_hittable);

    static {
        $$delegatedProperties = new PropertyReference[]{EcsComponent.createPropertyReference(Panel.class, "panelRegistrationId", "getPanelRegistrationId()I"), EcsComponent.createPropertyReference(Panel.class, "hittable", "getHittable()Lcom/meta/spatial/toolkit/MeshCollision;")};
        Companion = new PanelDescriptor(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        // Slots 0 to 3 are all overwritten, so nothing left by newTypeCounts in them survives;
        // slot 0 gets 2, one per INT attribute in attributeTypes_.
        counts[0] = 2;
        counts[1] = 0;
        counts[2] = 0;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
    }

    public Panel() {
        // Default: collision mode LineTest and registration id 0.
        this(MeshCollision.LineTest, 0);
    }

    public Panel(MeshCollision hittable, int panelRegistrationId) {
        this.panelRegistrationId$delegate = new ButtonMask(this, "panel", panelRegistrationIdId, panelRegistrationId);
        this.hittable$delegate = new EnumAttribute(this, MeshCollision.class, hittable, "hittable", hittableId);
    }

    @Override
    public final boolean getCachable() {
        return this.cachable;
    }

    @Override
    public final int typeID() {
        return id;
    }

    @Override
    public final ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
