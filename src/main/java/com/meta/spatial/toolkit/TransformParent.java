/*
 * Describes an ECS component whose one attribute refers to another Entity, with static tables for
 * its name, key, type and counts and a Companion descriptor built in the static block. The
 * constructor checks its entity argument and then binds an EntityAttribute delegate to the new
 * instance.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.EntityAttribute;
import app.scene.EntityAttributeData;
import scene.IntArrays;
import app.scene.MapBuilder;
import app.scene.Preconditions;
import scene.PropertyReference;
import app.scene.TransformParentDescriptor;
import app.scene.TransformParentFactory;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class TransformParent extends EcsComponent {
    public boolean cachable = Config.CB_EnableCaching;

    public static final TransformParentDescriptor Companion;
    public static final int entityId = R.id.transform_parent_entity;

    public static final int id = R.id.transform_parent_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final EntityAttribute entity$delegate;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_ = {R.id.transform_parent_entity};
    /**
     * One ENTITY type entry, parallel to the single key in attributeKeys_.
     */
    public static final int[] attributeTypes_ = EcsComponent.ordinalArray(AttributeType.ENTITY);
    public static final Map enumClassesMap_ = Preconditions.emptyMap();
    public static final Map keyStringToKeyIntMap_ = MapBuilder.singletonMap("entity", Integer.valueOf(R.id.transform_parent_entity));
    public static final Map attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.ENTITY, "entity", Integer.valueOf(R.id.transform_parent_entity));
    public static final Function0 createDefaultInstance = TransformParentFactory.INSTANCE;
    public static final EntityAttributeData entityData = new EntityAttributeData(R.id.transform_parent_entity);

    static {
        $$delegatedProperties = EcsComponent.createPropertyReferences(TransformParent.class, "entity", "getEntity()Lcom/meta/spatial/core/Entity;");
        Companion = new TransformParentDescriptor(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        counts[0] = 0;
        // Slot 1 gets 1 for the single ENTITY attribute; the other component classes here all
        // leave slot 1 at 0.
        counts[1] = 1;
        counts[2] = 0;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
    }

    public TransformParent() {
        // The no-argument form supplies Entity$Companion.createEmpty() instead of leaving the
        // parent unset.
        this(Entity$Companion.createEmpty());
    }

    public TransformParent(Entity entity) {
        // The check comes before the delegate is built, so nothing is bound to this component
        // until the argument has passed it.
        Preconditions.checkParameterNotNull(entity, 0);
        // "entity" must match the key in keyStringToKeyIntMap_ and attrMetaData_.
        this.entity$delegate = new EntityAttribute(this, entity, "entity", entityId);
    }

    @Override
    public boolean getCachable() {
        return this.cachable;
    }

    @Override
    public int typeID() {
        // Every instance returns transform_parent_class, not transform_class.
        return id;
    }

    @Override
    public ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
