package com.meta.spatial.toolkit

import com.meta.spatial.core.Vector3
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.DelegateHolder
import app.scene.EcsComponent
import scene.StringAttribute
import scene.StringData
import scene.Vector3Data

public class SceneVolume(
    name: String = "",
    type: String = "",
    offset: Vector3 = Vector3(0f, 0f, 0f),
    extents: Vector3 = Vector3(0f, 0f, 0f)
) : EcsComponent() {
  /**
   * The key and type arrays share one order: name, type, offset, extents. They must stay aligned
   * whenever an attribute is added or moved.
   */
  public companion object Companion : ComponentDescriptor {
    /**
     * The layout matches ScenePlane, but typeID() returns this distinct id, which keeps the two
     * component types apart.
     */
    public const val id: Int = 2131296681
    public const val nameId: Int = 2131296683
    public const val typeId: Int = 2131296685
    public const val offsetId: Int = 2131296684
    public const val extentsId: Int = 2131296682

    /**
     * Each handle takes the same number as its id constant above. Keep both in step when an id
     * changes.
     */
    public val nameData: StringData = StringData(2131296683)
    public val typeData: StringData = StringData(2131296685)
    public val offsetData: Vector3Data = Vector3Data(2131296684)
    public val extentsData: Vector3Data = Vector3Data(2131296682)
    public override val createDefaultInstance: () -> SceneVolume = { SceneVolume() }

    public override val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf<String, Int>("extents" to extentsId, "name" to nameId, "type" to
            typeId, "offset" to offsetId)
    /**
     * Offset and extents are two Vector3 values, so 2 × 3 = 6 goes in the third slot. Name and
     * type give the 2 in the fourth.
     */
    public override val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 6, 2)
    public override val attributeKeys_: IntArray = intArrayOf(nameId, typeId, offsetId, extentsId)
    public override val attrMetaData_: Map<String, Pair<AttrMetaType, Int>> =
        mapOf<String, Pair<AttrMetaType, Int>>(EcsComponent.createNestedPair(AttrMetaType.STRING,
            "name", nameId), EcsComponent.createNestedPair(AttrMetaType.STRING, "type", typeId),
            EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "offset", offsetId),
            EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "extents", extentsId))
    public override val attributeTypes_: IntArray = intArrayOf(AttributeType.STRING.ordinal,
        AttributeType.STRING.ordinal, AttributeType.VECTOR3.ordinal, AttributeType.VECTOR3.ordinal)
    public override val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
  }

  public override var cachable: Boolean = Config.CB_EnableCaching

  public val name: String by StringAttribute(this, "name", name, Companion.nameId)

  public val type: String by StringAttribute(this, "type", type, Companion.typeId)

  public val offset: Vector3 by DelegateHolder<SceneVolume, Vector3>(this, offset,
      "offset", Companion.offsetId)

  public val extents: Vector3 by DelegateHolder<SceneVolume, Vector3>(this, extents,
      "extents", Companion.extentsId)

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
