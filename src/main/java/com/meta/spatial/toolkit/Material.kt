/*
 * Defines an ECS component that stores a surface description (base color or Android texture
 * resource, texture scale, UV repeat and offset, roughness, metallic, unlit flag, alpha mode and
 * shader name) as attribute-backed properties, and turns it into a SceneMaterial on demand. Each
 * property delegates to an attribute object keyed by an id from the companion. The companion's
 * parallel tables (keys, types, names, metadata) describe the same twelve attributes in the same
 * order. createSceneMaterial reads the current attribute values and clamps roughness and metallic.
 * It then takes a texture from a cache shared by all instances, or builds a flat color texture.
 */
package com.meta.spatial.toolkit

import android.content.Context
import android.graphics.Color
import com.meta.spatial.core.Color4
import com.meta.spatial.runtime.SceneMaterial
import com.meta.spatial.runtime.SceneTexture
import app.scene.AlphaMode
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.BooleanAttribute
import app.scene.BooleanAttributeData
import scene.Color4Attribute
import scene.Color4AttributeData
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.MaterialComponentType
import app.scene.FloatAttributeData
import app.scene.IntAttribute
import app.scene.IntAttributeData
import app.scene.StringAttribute
import app.scene.StringAttributeData
import scene.TrackedColor4
import scene.loadResourceTexture

class Material(
    baseColor: Color4 =
        Color4(0).also {
          /**
           * Starting from Color4(0), the default base color has every channel set explicitly: 0.5
           * red, green and blue with full alpha, an opaque mid grey.
           */
          it.setAlpha(1.0f)
          it.setBlue(0.5f)
          it.setGreen(0.5f)
          it.setRed(0.5f)
        },
    baseTextureAndroidResourceId: Int = 0,
    baseTextureScale: Float = 1.0f,
    alphaMode: Int = AlphaMode.OPAQUE.ordinal,
    metallic: Float = 0.0f,
    roughness: Float = 0.3f,
    unlit: Boolean = false,
    repeatU: Float = 1.0f,
    repeatV: Float = 1.0f,
    offsetU: Float = 0.0f,
    offsetV: Float = 0.0f,
    shader: String = "",
) : EcsComponent() {
  // Starts from the global Config.CB_EnableCaching value but is a per-instance field; getCachable
  // reports whatever it holds at call time.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  // The constructor argument is only the initial value; reads and writes then go through the float
  // attribute registered under "repeatU" and repeatUId, and the same pattern holds for repeatV,
  // offsetU and offsetV.
  var repeatU: Float by EcsComponent.floatAttribute(this, "repeatU", repeatU, Material.repeatUId)

  var repeatV: Float by EcsComponent.floatAttribute(this, "repeatV", repeatV, Material.repeatVId)

  var offsetU: Float by EcsComponent.floatAttribute(this, "offsetU", offsetU, Material.offsetUId)

  var offsetV: Float by EcsComponent.floatAttribute(this, "offsetV", offsetV, Material.offsetVId)

  var baseColor: Color4 by
      Color4Attribute(this, "baseColor", Material.baseColorId).also { attribute ->
        attribute.value = TrackedColor4(baseColor, attribute)
        // This attribute's metadata (COLOR4, "baseColor") and its data entry (VECTOR4 plus the
        // attribute) are written here under the key from attributeKey, so the name and id used
        // here must match baseColorId and the companion tables.
        val key = EcsComponent.attributeKey(this, "baseColor", Material.baseColorId)
        attrMetaData[key] = AttrMetaType.COLOR4 to "baseColor"
        componentData[key] = AttributeType.VECTOR4 to attribute
      }

  // Seeded from the constructor's metallic argument; the stored value is not range-limited, and
  // createSceneMaterial clamps it only when building a material.
  var metallicInternal: Float by
      EcsComponent.floatAttribute(this, "metallicInternal", metallic, Material.metallicInternalId)

  // Seeded from roughness (default 0.3) and, like metallicInternal, clamped only at material build
  // time.
  var roughnessInternal: Float by
      EcsComponent.floatAttribute(
          this, "roughnessInternal", roughness, Material.roughnessInternalId)

  // unlit is a Boolean property, but the companion's type and metadata tables list it as INT.
  var unlit: Boolean by BooleanAttribute(this, "unlit", Material.unlitId, unlit)

  // Holds an AlphaMode ordinal; createSceneMaterial indexes AlphaMode.values() with it, so a value
  // outside 0 until values().size throws when a material is built. IntAttribute and
  // BooleanAttribute take the id before the initial value, unlike floatAttribute and
  // StringAttribute.
  var alphaMode: Int by IntAttribute(this, "alphaMode", Material.alphaModeId, alphaMode)

  var shader: String by StringAttribute(this, "shader", shader, Material.shaderId)

  // Zero means no texture: createSceneMaterial then builds a flat texture from baseColor instead.
  var baseTextureAndroidResourceId: Int by
      IntAttribute(
          this,
          "baseTextureAndroidResourceId",
          Material.baseTextureAndroidResourceIdId,
          baseTextureAndroidResourceId,
      )

  // Only used when a texture resource is set; it feeds the texture cache key and is passed to the
  // loader unless it equals exactly 1.0.
  var baseTextureScale: Float by
      EcsComponent.floatAttribute(
          this, "baseTextureScale", baseTextureScale, Material.baseTextureScaleId)

  override fun companionUnsafe(): ComponentDescriptor {
    return Companion
  }

  override fun getCachable(): Boolean {
    return this.cachable
  }

  override fun typeID(): Int {
    return id
  }

  // The companion serves as the component's descriptor and holds per-class shared data: attribute
  // ids, the tables describing them, the texture cache and the per-attribute data holders.
  companion object : MaterialComponentType() {
    const val id: Int = R.id.material_class

    const val repeatUId: Int = R.id.material_repeat_u

    const val repeatVId: Int = R.id.material_repeat_v

    const val offsetUId: Int = R.id.material_offset_u

    const val offsetVId: Int = R.id.material_offset_v

    const val baseColorId: Int = R.id.material_base_color

    const val metallicInternalId: Int = R.id.material_metallic_internal

    const val roughnessInternalId: Int = R.id.material_roughness_internal

    const val unlitId: Int = R.id.material_unlit

    const val alphaModeId: Int = R.id.material_alpha_mode

    const val shaderId: Int = R.id.material_shader

    const val baseTextureAndroidResourceIdId: Int = R.id.material_base_texture_android_resource_id

    const val baseTextureScaleId: Int = R.id.material_base_texture_scale

    @JvmField val attributeTypeCounts_: IntArray = intArrayOf(3, 0, 11, 1)

    /**
     * Index i here and index i in attributeTypes_ describe the same attribute, e.g. index 4 is
     * baseColorId with VECTOR4, so both arrays have to be kept in step.
     */
    @JvmField
    val attributeKeys_: IntArray =
        intArrayOf(
            repeatUId,
            repeatVId,
            offsetUId,
            offsetVId,
            baseColorId,
            metallicInternalId,
            roughnessInternalId,
            unlitId,
            alphaModeId,
            shaderId,
            baseTextureAndroidResourceIdId,
            baseTextureScaleId,
        )

    @JvmField
    val attributeTypes_: IntArray =
        intArrayOf(
            AttributeType.FLOAT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.VECTOR4.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.STRING.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.FLOAT.ordinal,
        )

    @JvmField val enumClassesMap_: Map<Int, Any> = emptyMap()

    /**
     * The strings are the same names passed to the attribute delegates above, each mapped to its
     * id.
     */
    @JvmField
    val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf(
            "repeatU" to repeatUId,
            "repeatV" to repeatVId,
            "offsetU" to offsetUId,
            "offsetV" to offsetVId,
            "baseColor" to baseColorId,
            "metallicInternal" to metallicInternalId,
            "roughnessInternal" to roughnessInternalId,
            "unlit" to unlitId,
            "alphaMode" to alphaModeId,
            "shader" to shaderId,
            "baseTextureAndroidResourceId" to baseTextureAndroidResourceIdId,
            "baseTextureScale" to baseTextureScaleId,
        )

    @JvmField
    val attrMetaData_ =
        mapOf(
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "repeatU", repeatUId),
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "repeatV", repeatVId),
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "offsetU", offsetUId),
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "offsetV", offsetVId),
            EcsComponent.metaDataEntry(AttrMetaType.COLOR4, "baseColor", baseColorId),
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "metallicInternal", metallicInternalId),
            EcsComponent.metaDataEntry(
                AttrMetaType.FLOAT, "roughnessInternal", roughnessInternalId),
            EcsComponent.metaDataEntry(AttrMetaType.INT, "unlit", unlitId),
            EcsComponent.metaDataEntry(AttrMetaType.INT, "alphaMode", alphaModeId),
            EcsComponent.metaDataEntry(AttrMetaType.STRING, "shader", shaderId),
            EcsComponent.metaDataEntry(
                AttrMetaType.INT, "baseTextureAndroidResourceId", baseTextureAndroidResourceIdId),
            EcsComponent.metaDataEntry(AttrMetaType.FLOAT, "baseTextureScale", baseTextureScaleId),
        )

    /**
     * Shared by every Material instance through the companion; createSceneMaterial looks textures
     * up here and adds newly loaded ones under an Int key.
     */
    @JvmField val sceneTextureCache = HashMap<Int, SceneTexture>()

    /**
     * Builds a Material with every constructor default: grey opaque color, no texture, roughness
     * 0.3, metallic 0.
     */
    @JvmField val createDefaultInstance: () -> Material = { Material() }

    /**
     * One data holder per attribute, each built from that attribute's id; baseColorData is the
     * only one built without an id.
     */
    @JvmField val repeatUData = FloatAttributeData(repeatUId)

    @JvmField val repeatVData = FloatAttributeData(repeatVId)

    @JvmField val offsetUData = FloatAttributeData(offsetUId)

    @JvmField val offsetVData = FloatAttributeData(offsetVId)

    @JvmField val baseColorData = Color4AttributeData()

    @JvmField val metallicInternalData = FloatAttributeData(metallicInternalId)

    @JvmField val roughnessInternalData = FloatAttributeData(roughnessInternalId)

    @JvmField val unlitData = BooleanAttributeData(unlitId)

    @JvmField val alphaModeData = IntAttributeData(alphaModeId)

    @JvmField val shaderData = StringAttributeData(shaderId)

    @JvmField val baseTextureAndroidResourceIdData = IntAttributeData(baseTextureAndroidResourceIdId)

    @JvmField val baseTextureScaleData = FloatAttributeData(baseTextureScaleId)
  }

  // Reads every attribute into locals, then builds the SceneMaterial from a loaded texture when
  // baseTextureAndroidResourceId is nonzero, or from a one-color texture otherwise. UV repeat and
  // offset, roughness and metallic are applied to either result. The Context is used only for
  // loading the texture resource.
  fun createSceneMaterial(context: Context): SceneMaterial {
    val texRes: Int = this.baseTextureAndroidResourceId

    val texScale: Float = this.baseTextureScale

    val color: Color4 = this.baseColor

    val uv0: Float = this.repeatU

    val uv1: Float = this.repeatV

    val uv2: Float = this.offsetU

    val uv3: Float = this.offsetV

    var rrr: Float = this.roughnessInternal

    // Example: roughness 1.4 becomes 1.0 and -0.2 becomes 0.0; values inside 0..1 pass unchanged.
    if (rrr < 0.0f) rrr = 0.0f else if (rrr > 1.0f) rrr = 1.0f

    var mmm: Float = this.metallicInternal

    // Same clamp for metallic, so setRoughnessMetallicness receives both values within 0..1.
    if (mmm < 0.0f) mmm = 0.0f else if (mmm > 1.0f) mmm = 1.0f

    val unlit: Boolean = this.unlit

    val shader: String = this.shader

    val alphaMode: Int = this.alphaMode

    var sceneMaterial: SceneMaterial

    if (texRes != 0) {
      // The first lookup uses the raw resource id as key; only on a miss is the combined
      // id-and-scale key computed and tried.
      var sceneTexture: SceneTexture? = sceneTextureCache.get(texRes)
      if (sceneTexture == null) {
        // Textures are cached per resource id and scale.
        val key: Int = texRes * 31 + java.lang.Float.floatToIntBits(texScale)
        // Example: resource 5 with scale 1.0 gives 5 * 31 + floatToIntBits(1.0f) = 155 +
        // 1065353216 = 1065353371; two different scales of one resource never share a key.
        sceneTexture = sceneTextureCache.get(key)
        if (sceneTexture == null) {
          // A scale of 1.0 leaves the loader's default scale in place.
          sceneTexture =
              if (texScale == 1.0f) loadResourceTexture(context, texRes)
              else loadResourceTexture(context, texRes, scale = texScale)

          // The loaded texture is stored under the combined key only.
          sceneTextureCache.put(key, sceneTexture)
        }
      }

      sceneMaterial =
          SceneMaterial(
              sceneTexture,
              AlphaMode.values().get(alphaMode),
              shader,
          )
    } else {
      // Without a texture resource, the base color becomes an Android Color (each channel first
      // passed through Color4.clamp01) wrapped as a single-color SceneTexture. This branch rereads
      // alphaMode and shader from the properties rather than the locals.
      val androidColor: Color =
          Color.valueOf(
              Color4.clamp01(color.red),
              Color4.clamp01(color.green),
              Color4.clamp01(color.blue),
              Color4.clamp01(color.alpha),
          )

      val sceneTexture: SceneTexture = SceneTexture(androidColor)

      sceneMaterial =
          SceneMaterial(
              sceneTexture,
              AlphaMode.values().get(this.alphaMode),
              this.shader,
          )
    }
    // The arguments go in the order repeatU, repeatV, offsetU, offsetV.
    sceneMaterial.setRepeat(uv0, uv1, uv2, uv3)

    sceneMaterial.setRoughnessMetallicness(rrr, mmm)

    // setUnlit is called only for true, so a false flag leaves the SceneMaterial's own setting
    // untouched.
    if (unlit) {
      sceneMaterial.setUnlit(unlit)
    }

    return sceneMaterial
  }
}
