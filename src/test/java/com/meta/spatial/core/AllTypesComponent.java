/*
 * Defines an ECS test component with one attribute of each kind, so the store, query and event
 * tests can write and read every value type on one entity. The component id is 9000, and each
 * attribute has its own id from 9001 to 9009; the tests use these ids to build queries, value
 * filters and attribute listeners. The data model learns of the component through DESCRIPTOR.
 */
package com.meta.spatial.core;

import app.scene.BooleanAttribute;
import app.scene.ComponentDescriptor;
import app.scene.EcsComponent;
import app.scene.EntityAttribute;
import app.scene.FloatAttribute;
import app.scene.IntAttribute;
import app.scene.LongAttribute;
import app.scene.MapAttribute;
import app.scene.StringAttribute;
import app.scene.Vector2Attribute;
import app.scene.Vector3Attribute;

import kotlin.jvm.functions.Function0;

/** Test component with one attribute of each attribute class that Transform and Mesh lack. */
public final class AllTypesComponent extends EcsComponent {
    /**
     * Both typeID and the descriptor return this id, and has(AllTypesComponent.id) queries select
     * on it.
     */
    public static final int id = 9000;
    public static final int speedId = 9001;
    public static final int countId = 9002;
    public static final int enabledId = 9003;
    public static final int levelId = 9004;
    public static final int nameId = 9005;
    public static final int propsId = 9006;
    public static final int sizeId = 9007;
    public static final int offsetId = 9008;
    public static final int targetId = 9009;

    /**
     * Constructor argument order varies: Float and String take the default before the id, Long,
     * Boolean and Int take the id first, and the vector and entity attributes put the default
     * before the name.
     */
    public final FloatAttribute speed = new FloatAttribute(this, "speed", 0f, speedId);
    public final LongAttribute count = new LongAttribute(this, "count", countId, 0L);
    public final BooleanAttribute enabled = new BooleanAttribute(this, "enabled", enabledId, false);
    public final IntAttribute level = new IntAttribute(this, "level", levelId, 0);
    public final StringAttribute name = new StringAttribute(this, "name", "", nameId);
    public final MapAttribute props = new MapAttribute(this, "props", propsId);
    public final Vector2Attribute size = new Vector2Attribute(this, new Vector2(0f, 0f), "size", sizeId);
    public final Vector3Attribute offset = new Vector3Attribute(this, new Vector3(0f), "offset", offsetId);
    /**
     * The default target is an empty entity, not null.
     */
    public final EntityAttribute target = new EntityAttribute(this, Entity$Companion.createEmpty(), "target", targetId);

    /** Registration only: without a companion the data model counts the slots itself. */
    public static final ComponentDescriptor DESCRIPTOR = new ComponentDescriptor() {
        @Override
        public int getId() {
            return id;
        }

        @Override
        public int[] getAttributeKeys() {
            return null;
        }

        @Override
        public int[] getAttributeTypes() {
            return null;
        }

        @Override
        public int[] getAttributeTypeCounts() {
            return null;
        }

        @Override
        public Function0 getCreateDefaultInstance() {
            // Each default instance is a fresh AllTypesComponent made by the no-argument
            // constructor.
            return AllTypesComponent::new;
        }

        @Override
        public Integer[] getAttributeDefaults() {
            // The defaults array is empty, not null.
            return new Integer[0];
        }
    };

    @Override
    public int typeID() {
        return id;
    }
}
