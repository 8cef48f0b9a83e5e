/*
 * Defines the mesh component of the entity system, with four attributes: a URI for the mesh, a
 * MeshCollision hit-test mode, a shader override string and an integer scene override. The
 * attribute tables (keys, type ordinals, metadata, property references) list the attributes in the
 * same order. The per-type counts, enum classes, name-to-key map and per-attribute data objects
 * describe those same four attributes. Each instance holds one attribute delegate per attribute,
 * and the constructor gives each its starting value. typeID and companionUnsafe return the id and
 * descriptor that all instances share.
 */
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
   * The attribute ids here reappear as R.id names in attributeKeys_, the two maps and the *Data
   * fields below, so every copy has to change together. id alone is the component type returned by
   * typeID().
   */
  public static final int defaultSceneOverrideId = R.id.mesh_default_scene_override;
  public static final int defaultShaderOverrideId = R.id.mesh_default_shader_override;
  public static final int hittableId = R.id.mesh_hittable;
  public static final int id = R.id.mesh_class;
  public static final int meshId = R.id.mesh_mesh;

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
   * The counts sum to the four attributes: slot 0 matches the two INT attributes (hittable and
   * defaultSceneOverride), and slot 3 matches the other two (the URI and the STRING). The other
   * components here use the same split.
   */
  public static final int[] attributeTypeCounts_ = {2, 0, 0, 2};
  public static final int[] attributeKeys_ = {
    R.id.mesh_mesh,
    R.id.mesh_hittable,
    R.id.mesh_default_shader_override,
    R.id.mesh_default_scene_override
  };

  /**
   * Matches attributeKeys_ index by index; hittable is stored as INT even though its delegate is
   * an EnumAttribute over MeshCollision.
   */
  public static final int[] attributeTypes_ = {
    AttributeType.URI.ordinal(),
    AttributeType.INT.ordinal(),
    AttributeType.STRING.ordinal(),
    AttributeType.INT.ordinal()
  };

  /**
   * Only hittable is enum-backed, so it is the single entry, keyed by its attribute id and naming
   * MeshCollision.
   */
  public static final Map enumClassesMap_ =
      Capacity.singletonMap(R.id.mesh_hittable, MeshCollision.class);

  /**
   * mapOfFour takes its first entry as a bare key and value, then the remaining three as pairs,
   * giving four name-to-id entries.
   */
  public static final Map keyStringToKeyIntMap_ =
      MapBuilder.mapOfFour(
          "defaultSceneOverride",
          R.id.mesh_default_scene_override,
          ObjectFactory.pairOf("mesh", R.id.mesh_mesh),
          ObjectFactory.pairOf("hittable", R.id.mesh_hittable),
          ObjectFactory.pairOf("defaultShaderOverride", R.id.mesh_default_shader_override));

  public static final Map attrMetaData_ =
      MapBuilder.mapOf(
          new Pair[] {
            EcsComponent.createNestedPair(AttrMetaType.URI, "mesh", R.id.mesh_mesh),
            EcsComponent.createNestedPair(AttrMetaType.INT, "hittable", R.id.mesh_hittable),
            EcsComponent.createNestedPair(AttrMetaType.STRING, "defaultShaderOverride", R.id.mesh_default_shader_override),
            EcsComponent.createNestedPair(AttrMetaType.INT, "defaultSceneOverride", R.id.mesh_default_scene_override)
          });

  /**
   * Parsed once at class load into shared constants that use the mesh scheme.
   */
  public static final Uri AXIS_URI =  Uri.parse("mesh://axis");
  public static final Uri SKYBOX_URI =  Uri.parse("mesh://skybox");

  public static final Function0 createDefaultInstance = MeshFactory.INSTANCE;

  public static final MeshAttributeData meshData = new MeshAttributeData(R.id.mesh_mesh);
  public static final HittableAttributeData hittableData =  new HittableAttributeData(hittableId);
  public static final StringAttributeData defaultShaderOverrideData = new StringAttributeData(R.id.mesh_default_shader_override);
  public static final IntAttributeData defaultSceneOverrideData = new IntAttributeData(R.id.mesh_default_scene_override);

  /**
   * Per-instance and writable; it starts from Config.CB_EnableCaching, and getCachable returns
   * whatever it holds now.
   */
  public boolean cachable = Config.CB_EnableCaching;
  public final UriAttribute mesh$delegate;
  public final EnumAttribute hittable$delegate;
  public final StringAttribute defaultShaderOverride$delegate;
  public final ButtonMask defaultSceneOverride$delegate;

  /**
   * Only the mesh attribute is wired by hand: its value is set, its key is registered, and entries
   * go into the inherited attrMetaData and componentData under the returned key. The other three
   * delegates take their starting values through their constructors. ButtonMask takes the id
   * before the value, while StringAttribute takes the value first.
   */
  public Mesh(Uri value, MeshCollision collision, String defaultShaderOverride, int defaultSceneOverride) {
    super();
    String meshKey = "mesh";
    int meshId = Mesh.meshId;
    UriAttribute meshAttribute = new UriAttribute(this, meshKey, meshId);
    meshAttribute.value = value;
    Integer attributeKey = EcsComponent.registerKey(this, meshKey, meshId);
    StringUtils.putAttribute(AttrMetaType.URI, meshKey, attributeKey, attrMetaData);
    StringUtils.putAttribute(AttributeType.URI, meshAttribute, attributeKey, componentData);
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
   * Defaults are Uri.EMPTY, LineTest collision, an empty shader override string and scene override
   * 0.
   */
  public Mesh() {
    this(Uri.EMPTY, MeshCollision.LineTest, "", 0);
  }
}
