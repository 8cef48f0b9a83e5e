/*
 * Holds a scene volume as an ECS component with the same layout as ScenePlane: name and type
 * strings, then offset and extents vectors, all defaulting to empty or zero. Its companion carries
 * ids from the scene_volume range, so its tables mirror ScenePlane's but describe a separate
 * component type. Attribute keys, types and metadata are kept in one fixed order, so the entries
 * at the same index describe the same attribute. Each property is served by a delegate bound to
 * this instance and its attribute id.
 */
package com.meta.spatial.toolkit

import com.meta.spatial.core.Vector3
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.SceneVolumeDescriptor
import app.scene.StringAttribute
import app.scene.StringAttributeData
import app.scene.Vector3Attribute
import app.scene.VectorAttributeData

public class SceneVolume(
    name: String = "",
    type: String = "",
    offset: Vector3 = Vector3(0f, 0f, 0f),
    extents: Vector3 = Vector3(0f, 0f, 0f)
) : EcsComponent() {
  public companion object Companion : SceneVolumeDescriptor() {
    public const val id: Int = R.id.scene_volume_class
    public const val nameId: Int = R.id.scene_volume_name
    public const val typeId: Int = R.id.scene_volume_type
    public const val offsetId: Int = R.id.scene_volume_offset
    public const val extentsId: Int = R.id.scene_volume_extents

    public val nameData: StringAttributeData = StringAttributeData(R.id.scene_volume_name)
    public val typeData: StringAttributeData = StringAttributeData(R.id.scene_volume_type)
    public val offsetData: VectorAttributeData = VectorAttributeData(R.id.scene_volume_offset)
    public val extentsData: VectorAttributeData = VectorAttributeData(R.id.scene_volume_extents)
    @JvmField public val createDefaultInstance: () -> SceneVolume = { SceneVolume() }

    @JvmField public val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf<String, Int>("extents" to extentsId, "name" to nameId, "type" to
            typeId, "offset" to offsetId)
    /**
     * Six counts the floats of offset and extents, three each, and two counts the name and type
     * strings.
     */
    @JvmField public val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 6, 2)
    @JvmField public val attributeKeys_: IntArray = intArrayOf(nameId, typeId, offsetId, extentsId)
    @JvmField public val attrMetaData_: Map<Int, Pair<AttrMetaType, String>> =
        mapOf<Int, Pair<AttrMetaType, String>>(EcsComponent.createNestedPair(AttrMetaType.STRING,
            "name", nameId), EcsComponent.createNestedPair(AttrMetaType.STRING, "type", typeId),
            EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "offset", offsetId),
            EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "extents", extentsId))
    /**
     * Must match attributeKeys_ entry for entry, because the ordinal here gives the type of the id
     * at the same index.
     */
    @JvmField public val attributeTypes_: IntArray = intArrayOf(AttributeType.STRING.ordinal,
        AttributeType.STRING.ordinal, AttributeType.VECTOR3.ordinal, AttributeType.VECTOR3.ordinal)
    @JvmField public val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
  }

  public override fun getCachable(): Boolean = Config.CB_EnableCaching

  public val name: String by StringAttribute(this, "name", name, Companion.nameId)

  public val type: String by StringAttribute(this, "type", type, Companion.typeId)

  /**
   * Vector3Attribute takes the initial value before the label; offset and extents default to the
   * zero vector, so a volume built with defaults has zero extents.
   */
  public val offset: Vector3 by Vector3Attribute(this, offset,
      "offset", Companion.offsetId)

  public val extents: Vector3 by Vector3Attribute(this, extents,
      "extents", Companion.extentsId)

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
