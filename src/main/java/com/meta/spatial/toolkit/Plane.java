/*
 * Describes an ECS component with two float attributes, width and depth, plus static metadata that
 * maps their names to integer keys and records their types and counts. The static block builds the
 * property references, the Companion descriptor, the type counts and a shared mesh URI.
 * Constructors bind one float delegate per attribute to the new instance.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.FloatAttribute;
import app.scene.FloatAttributeData;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import scene.IntArrays;
import app.scene.PlaneComponentType;
import app.scene.PlaneFactory;
import app.scene.Preconditions;
import scene.PropertyReference;

import android.net.Uri;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Plane extends EcsComponent {
    public boolean cachable = Config.CB_EnableCaching;

    public static final PlaneComponentType Companion;
    public static final int depthId = R.id.plane_depth;
    public static final int widthId = R.id.plane_width;

    /**
     * One Uri shared by every Plane, parsed from a fixed string in the static block.
     */
    public static final Uri URI;
    public static final int id = R.id.plane_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final FloatAttribute depth$delegate;
    public final FloatAttribute width$delegate;
    public static final int[] attributeTypeCounts_;
    /**
     * Index order is width then depth, matching attributeTypes_ and $$delegatedProperties;
     * keyStringToKeyIntMap_ is looked up by name, so its depth-first order does not need to match.
     */
    public static final int[] attributeKeys_ = {R.id.plane_width, R.id.plane_depth};
    public static final int[] attributeTypes_ = new int[]{AttributeType.FLOAT.ordinal(), AttributeType.FLOAT.ordinal()};
    public static final Map enumClassesMap_ = Preconditions.emptyMap();
    public static final Map keyStringToKeyIntMap_ = MapBuilder.mapWithEntry("depth", Integer.valueOf(R.id.plane_depth), ObjectFactory.pairOf("width", Integer.valueOf(R.id.plane_width)));
    public static final Map attrMetaData_ = EcsComponent.twoPairMap(AttrMetaType.FLOAT, "width", Integer.valueOf(R.id.plane_width), "depth", Integer.valueOf(R.id.plane_depth));
    public static final Function0 createDefaultInstance = PlaneFactory.INSTANCE;
    public static final FloatAttributeData widthData = new FloatAttributeData(R.id.plane_width);
    public static final FloatAttributeData depthData = new FloatAttributeData(R.id.plane_depth);

    static {
        $$delegatedProperties = new PropertyReference[]{EcsComponent.createPropertyReference(Plane.class, "width", "getWidth()F"), EcsComponent.createPropertyReference(Plane.class, "depth", "getDepth()F")};
        Companion = new PlaneComponentType(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        counts[0] = 0;
        counts[1] = 0;
        // Slot 2 gets 2, one per FLOAT attribute; slots 0, 1 and 3 are cleared.
        counts[2] = 2;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
        Uri uri = Uri.parse("mesh://plane");
        // The parsed value is checked before it is published in the static final field.
        Preconditions.checkNotNull(uri);
        URI = uri;
    }

    public Plane() {
        // Default size is 1.0 by 1.0.
        this(1.0f, 1.0f);
    }

    public Plane(float width, float depth) {
        // The names "width" and "depth" must match the keys in keyStringToKeyIntMap_ and
        // attrMetaData_.
        this.width$delegate = EcsComponent.createAttribute(this, "width", width, widthId);
        this.depth$delegate = EcsComponent.createAttribute(this, "depth", depth, depthId);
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
