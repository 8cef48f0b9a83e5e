package com.meta.spatial.toolkit;

import app.scene.AttributeType;
import app.scene.AttrMetaType;
import app.scene.ButtonMask;
import app.scene.Capacity;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import app.scene.HittableAttributeData;
import app.scene.IntAttributeData;
import app.scene.KProperty;
import app.scene.MapBuilder;
import app.scene.MeshAttributeData;
import app.scene.MeshDescriptor;
import app.scene.MeshFactory;
import app.scene.ObjectFactory;
import app.scene.StringAttribute;
import app.scene.StringAttributeData;
import app.scene.StringUtils;
import app.scene.UriAttribute;

import android.net.Uri;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Mesh extends EcsComponent {
  /**
   * The attribute ids here reappear as literals in attributeKeys_, the two maps and the *Data
   * fields below, so every copy has to change together. id alone is the component type returned by
   * typeID().
   */
  public static final int defaultSceneOverrideId = 2131296580;
  public static final int defaultShaderOverrideId = 2131296581;
  public static final int hittableId = 2131296582;
  public static final int id = 2131296579;
  public static final int meshId = 2131296587;

  public static final KProperty[] $$delegatedProperties =
      new KProperty[] {
        EcsComponent.createPropertyReference(
            Mesh.class, "mesh", "getMesh()Landroid/net/Uri;"),
        EcsComponent.createPropertyReference(
            Mesh.class, "hittable", "getHittable()Lcom/meta/spatial/toolkit/MeshCollision;"),
        EcsComponent.createPropertyReference(
            Mesh.class, "defaultShaderOverride", "getDefaultShaderOverride()Ljava/lang/String;"),
        EcsComponent.createPropertyReference(
            Mesh.class, "defaultSceneOverride", "getDefaultSceneOverride()I")
      };

  public static final MeshDescriptor Companion = new MeshDescriptor(0);
  /**
   * These four counts add up to 4, the number of attributes in attributeKeys_, so keep them in
   * step when an attribute is added or removed.
   */
  public static final int[] attributeTypeCounts_ = {2, 0, 0, 2};
  /**
   * This array runs parallel to attributeTypes_, so entry i of each describes the same attribute.
   * The order is mesh, hittable, defaultShaderOverride, defaultSceneOverride.
   */
  public static final int[] attributeKeys_ = {
    2131296587,
    2131296582,
    2131296581,
    2131296580
  };

  public static final int[] attributeTypes_ = {
    AttributeType.URI.ordinal(),
    AttributeType.INT.ordinal(),
    AttributeType.STRING.ordinal(),
    AttributeType.INT.ordinal()
  };

  /**
   * hittable is listed as INT in attributeTypes_, and this entry links its id to MeshCollision,
   * the class its EnumAttribute is built with.
   */
  public static final Map enumClassesMap_ =
      Capacity.singletonMap(2131296582, MeshCollision.class);

  /**
   * The first name and id are passed loose and the other three as pairs. All four names map to the
   * same ids as the constants above.
   */
  public static final Map keyStringToKeyIntMap_ =
      MapBuilder.mapOfFour(
          "defaultSceneOverride",
          2131296580,
          ObjectFactory.pairOf("mesh", 2131296587),
          ObjectFactory.pairOf("hittable", 2131296582),
          ObjectFactory.pairOf("defaultShaderOverride", 2131296581));

  /**
   * Each entry's meta type has to agree with the type listed for the same id in attributeTypes_.
   */
  public static final Map attrMetaData_ =
      MapBuilder.mapOf(
          new Pair[] {
            EcsComponent.createNestedPair(AttrMetaType.URI, "mesh", 2131296587),
            EcsComponent.createNestedPair(AttrMetaType.INT, "hittable", 2131296582),
            EcsComponent.createNestedPair(AttrMetaType.STRING, "defaultShaderOverride", 2131296581),
            EcsComponent.createNestedPair(AttrMetaType.INT, "defaultSceneOverride", 2131296580)
          });

  /**
   * These Uris are parsed once, when the class loads.
   */
  public static final Uri AXIS_URI =  Uri.parse("mesh://axis");
  public static final Uri SKYBOX_URI =  Uri.parse("mesh://skybox");

  public static final Function0 createDefaultInstance = MeshFactory.INSTANCE;

  public static final MeshAttributeData meshData = new MeshAttributeData(2131296587);
  public static final HittableAttributeData hittableData =  new HittableAttributeData(hittableId);
  public static final StringAttributeData defaultShaderOverrideData = new StringAttributeData(2131296581);
  public static final IntAttributeData defaultSceneOverrideData = new IntAttributeData(2131296580);

  public boolean cachable = Config.CB_EnableCaching;
  public final UriAttribute mesh$delegate;
  public final EnumAttribute hittable$delegate;
  public final StringAttribute defaultShaderOverride$delegate;
  public final ButtonMask defaultSceneOverride$delegate;

  public Mesh(Uri value, MeshCollision collision, String defaultShaderOverride, int defaultSceneOverride) {
    super();
    String meshKey = "mesh";
    int meshId = Mesh.meshId;
    UriAttribute meshAttribute = new UriAttribute(this, meshKey, meshId);
    meshAttribute.value = value;
    // Only mesh is registered by hand here: first its key, then the metadata and data entries
    // stored under the returned key. Its value is set before the attribute is stored.
    Integer attributeKey = EcsComponent.registerKey(this, meshKey, meshId);
    Map attrMetaData = this.attrMetaData;
    StringUtils.putAttribute(AttrMetaType.URI, meshKey, attributeKey, attrMetaData);
    Map componentData2 = this.componentData2;
    StringUtils.putAttribute(AttributeType.URI, meshAttribute, attributeKey, componentData2);
    this.mesh$delegate = meshAttribute;
    // collision becomes hittable's starting value.
    this.hittable$delegate = new EnumAttribute(this, MeshCollision.class, collision, "hittable", hittableId);
    this.defaultShaderOverride$delegate = new StringAttribute(this, "defaultShaderOverride", defaultShaderOverride, defaultShaderOverrideId);
    this.defaultSceneOverride$delegate = new ButtonMask(this, "defaultSceneOverride", defaultSceneOverrideId, defaultSceneOverride);
  }

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  @Override
  public boolean getCachable() {
    return cachable;
  }

  @Override
  public int typeID() {
    return id;
  }

  /**
   * The default instance has an empty Uri and LineTest collision.
   */
  public Mesh() {
    this(Uri.EMPTY, MeshCollision.LineTest, "", 0);
  }
}
