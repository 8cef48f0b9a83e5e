package com.meta.spatial.toolkit

import android.net.Uri
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttributeData

/**
 * The default radius of 0.5 gives a sphere of diameter 1.
 */
class Sphere(radius: Float = 0.5f) : EcsComponent() {
  companion object Companion : ComponentDescriptor {
    public const val id: Int = 2131296704
    public const val radiusId: Int = 2131296705

    public val URI: Uri = Uri.parse("mesh://sphere")
    /**
     * This handle is built with the same number as radiusId, so both refer to one attribute.
     */
    public val radiusData: FloatAttributeData = FloatAttributeData(2131296705)
    @JvmField public val createDefaultInstance: () -> Sphere = { Sphere() }

    public val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf<String, Int>("radius" to radiusId)
    /**
     * The single float attribute gives the 1 in the third count. The one-entry key, type and
     * metadata tables must stay matched to it.
     */
    public val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 1, 0)
    public val attributeKeys_: IntArray = intArrayOf(radiusId)
    public val attrMetaData_: Map<String, Pair<AttrMetaType, Int>> =
        EcsComponent.singletonPairMap(AttrMetaType.FLOAT, "radius", radiusId)
    public val attributeTypes_: IntArray = EcsComponent.ordinalArray(AttributeType.FLOAT)
    public val enumClassesMap_: Map<Int, Class<*>> = emptyMap()

    override fun getId(): Int = id
    override fun getAttributeKeys(): IntArray = attributeKeys_
    override fun getAttributeTypes(): IntArray = attributeTypes_
    override fun getAttributeTypeCounts(): IntArray = attributeTypeCounts_
    override fun getCreateDefaultInstance(): () -> Any = createDefaultInstance
    override fun getAttributeDefaults(): Array<Int> = EcsComponent.meshTypeIds()
  }

  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  override fun getCachable(): Boolean = cachable

  public val radius: Float by EcsComponent.createAttribute(this, "radius", radius, Companion.radiusId)

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
