/*
 * Defines an ECS component with one entity-typed attribute, rootEntity, together with the static
 * descriptor tables that EcsComponent works with: attribute counts per type, keys, types, the
 * name-to-key map and metadata. The static block builds these tables once when the class loads.
 * Each instance keeps its value in an EntityAttribute delegate registered under the same resource
 * id as the tables.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import scene.DelegatedProperty;
import app.scene.EcsComponent;
import app.scene.EntityAttribute;
import app.scene.GLXFRootFactory;
import app.scene.GLXFRootInfo;
import scene.IntArrays;
import app.scene.Capacity;
import app.scene.Preconditions;
import app.scene.EntityAttributeData;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class GLXFRoot extends EcsComponent {

    static {
        id = R.id.glxfroot_class;
        rootEntityId = R.id.glxfroot_root_entity;
        $$delegatedProperties = EcsComponent.createPropertyReferences(GLXFRoot.class, "rootEntity", "getRootEntity()Lcom/meta/spatial/core/Entity;");
        Companion = new GLXFRootInfo(0);
        // Each slot of the count array stands for one attribute kind; the single 1 matches the one
        // ENTITY attribute listed in attributeTypes_.
        int[] counts = IntArrays.create();
        int last = counts[3];
        counts[0] = 0;
        counts[1] = 1;
        counts[2] = 0;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
        // attributeKeys_ and attributeTypes_ are parallel, with one entry each for rootEntity.
        attributeKeys_ = new int[]{R.id.glxfroot_root_entity};
        attributeTypes_ = EcsComponent.attributeTypes(AttributeType.ENTITY);
        // The component has no enum attributes, so the enum class map is empty.
        enumClassesMap_ = Preconditions.emptyMap();
        Integer key = R.id.glxfroot_root_entity;
        // Maps the attribute name "rootEntity" to the same key used in attributeKeys_ and in the
        // delegate.
        keyStringToKeyIntMap_ = Capacity.createMap("rootEntity", key);
        attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.ENTITY, "rootEntity", key);
        createDefaultInstance = GLXFRootFactory.INSTANCE;
        rootEntityData = new EntityAttributeData(R.id.glxfroot_root_entity);
    }

    public boolean cachable;
    public final EntityAttribute rootEntity$delegate;

    public static final int id;
    public static final int rootEntityId;
    public static final DelegatedProperty[] $$delegatedProperties;
    public static final GLXFRootInfo Companion;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_;
    public static final int[] attributeTypes_;
    public static final Map enumClassesMap_;
    public static final Map keyStringToKeyIntMap_;
    public static final Map attrMetaData_;
    public static final Function0 createDefaultInstance;
    public static final EntityAttributeData rootEntityData;

    /**
     * cachable is taken from Config.CB_EnableCaching when the object is built and is not tied to
     * later changes of that flag.
     */
    public GLXFRoot(Entity rootEntity) {
        super();
        this.cachable = Config.CB_EnableCaching;
        int rootEntityAttributeKey = GLXFRoot.rootEntityId;
        this.rootEntity$delegate = new EntityAttribute(this, rootEntity, "rootEntity", rootEntityAttributeKey);
    }

    @Override
    public final boolean getCachable() {
        return this.cachable;
    }

    public GLXFRoot() {
        // The no-argument form passes the entity that Entity$Companion.create() returns as the
        // initial rootEntity value.
        this(Entity$Companion.create());
    }

    @Override
    public final int typeID() {
        // Every instance reports the same class-level id.
        return GLXFRoot.id;
    }

    @Override
    public final ComponentDescriptor companionUnsafe() {
        return GLXFRoot.Companion;
    }
}
