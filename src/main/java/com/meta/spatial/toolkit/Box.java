package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.BoxComponentType;
import app.scene.Config;
import app.scene.ComponentDescriptor;
import app.scene.DefaultBoxFactory;
import app.scene.EcsComponent;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.PropertyRef;
import app.scene.VectorAttributeData;
import app.scene.Vector3Attribute;
import app.scene.VectorFactory;

import android.net.Uri;

import com.meta.spatial.core.Vector3;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Box extends app.scene.EcsComponent {
  public static final int id = R.id.box_class;

  public static final int maxId = R.id.box_max;

  public static final int minId = R.id.box_min;

  public static final PropertyRef[] $$delegatedProperties;

  public static final BoxComponentType Companion;

  public static final int[] attributeTypeCounts_;

  public static final int[] attributeKeys_;

  public static final int[] attributeTypes_;

  public static final Map enumClassesMap_;

  public static final Map keyStringToKeyIntMap_;

  public static final Map attrMetaData_;

  /**
   * Parsed once when the class loads and shared by every Box.
   */
  public static final Uri URI;

  public static final Function0 createDefaultInstance;

  public static final VectorAttributeData minData;

  public static final VectorAttributeData maxData;

  public boolean cachable = Config.CB_EnableCaching;

  public final Vector3Attribute min$delegate;

  public final Vector3Attribute max$delegate;

  static {
    $$delegatedProperties = new PropertyRef[]{
        EcsComponent.propertyRef(Box.class, "min", "getMin()Lcom/meta/spatial/core/Vector3;"),
        EcsComponent.propertyRef(Box.class, "max", "getMax()Lcom/meta/spatial/core/Vector3;")};
    Companion = new BoxComponentType(0);
    int[] counts = VectorFactory.newAttributeCounts();
    int lastCount = counts[3];
    counts[0] = 0;
    counts[1] = 0;
    // The 6 sits in the float slot, which is consistent with two VECTOR3 attributes of three float
    // components each, 2 × 3 = 6. No int, long or string storage is needed.
    counts[2] = 6;
    counts[3] = 0;
    attributeTypeCounts_ = counts;
    attributeKeys_ = new int[]{R.id.box_min, R.id.box_max};
    int[] types = new int[2];
    // The chained assignment gives both min and max the VECTOR3 ordinal, in the same order as
    // attributeKeys_.
    types[1] = types[0] = AttributeType.VECTOR3.ordinal();
    attributeTypes_ = types;
    enumClassesMap_ = Preconditions.emptyMap();
    Integer minKey = R.id.box_min;
    Pair minPair = ObjectFactory.pair("min", minKey);
    Integer maxKey = R.id.box_max;
    keyStringToKeyIntMap_ = MapBuilder.mapWithEntry("max", maxKey, minPair);
    // Both keys share the VECTOR3 meta type and are registered under the names "min" and "max".
    attrMetaData_ = EcsComponent.metaMapOf(AttrMetaType.VECTOR3, "min", minKey, "max", maxKey);
    URI = Uri.parse("mesh://box");
    createDefaultInstance = DefaultBoxFactory.INSTANCE;
    minData = new VectorAttributeData(R.id.box_min);
    maxData = new VectorAttributeData(R.id.box_max);
  }

  /**
   * The constructor does not check that min is component-wise at most max. The two vectors are
   * stored as given.
   */
  public Box(Vector3 min, Vector3 max) {
    super();
    min$delegate = new Vector3Attribute(this, min, "min", minId);
    max$delegate = new Vector3Attribute(this, max, "max", maxId);
  }

  @Override
  public final ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  @Override
  public final boolean getCachable() {
    return cachable;
  }

  @Override
  public final int typeID() {
    return id;
  }

  /**
   * Two separate zero vectors are created so that min and max never share one Vector3 instance.
   */
  public Box() {
    this(new Vector3(0.0F, 0.0F, 0.0F), new Vector3(0.0F, 0.0F, 0.0F));
  }
}
