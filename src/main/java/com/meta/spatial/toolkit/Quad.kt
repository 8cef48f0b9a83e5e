/*
 * Stores a quad's min and max corners as two Vector2 ECS attributes, defaulting to (0, 0) and (1,
 * 1). The companion exposes the descriptor tables plus a mesh URI for the quad. The delegates are
 * public fields, so the attribute objects themselves can be reached directly.
 */
package com.meta.spatial.toolkit

import android.net.Uri
import com.meta.spatial.core.Vector2
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.QuadComponentType
import app.scene.Vector2Attribute
import scene.Vector2AttributeData

class Quad(
    min: Vector2 = Vector2(0.0f, 0.0f),
    max: Vector2 = Vector2(1.0f, 1.0f),
) : EcsComponent() {
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  @JvmField val `min$delegate` = Vector2Attribute(this, min, "min", Quad.minId)
  var min: Vector2 by `min$delegate`

  @JvmField val `max$delegate` = Vector2Attribute(this, max, "max", Quad.maxId)
  var max: Vector2 by `max$delegate`

  override fun companionUnsafe(): ComponentDescriptor {
    return Companion
  }

  override fun getCachable(): Boolean {
    return this.cachable
  }

  override fun typeID(): Int {
    return id
  }

  /**
   * maxId is declared before minId, but every table below lists min first; attributeKeys_ and
   * attributeTypes_ are matched by index.
   */
  companion object : QuadComponentType() {
    const val id: Int = R.id.quad_class

    const val maxId: Int = R.id.quad_max

    const val minId: Int = R.id.quad_min

    @JvmField val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 4, 0)

    @JvmField val attributeKeys_: IntArray = intArrayOf(minId, maxId)

    @JvmField
    val attributeTypes_: IntArray =
        intArrayOf(AttributeType.VECTOR2.ordinal, AttributeType.VECTOR2.ordinal)

    @JvmField val enumClassesMap_: Map<Int, Any> = emptyMap()

    @JvmField val keyStringToKeyIntMap_: Map<String, Int> = mapOf("min" to minId, "max" to maxId)

    @JvmField
    val attrMetaData_ =
        mapOf(
            EcsComponent.metaDataEntry(AttrMetaType.VECTOR2, "min", minId),
            EcsComponent.metaDataEntry(AttrMetaType.VECTOR2, "max", maxId),
        )

    /**
     * Parsed once when the companion is initialized and shared by every user of Quad.
     */
    @JvmField val URI: Uri = Uri.parse("mesh://quad")

    @JvmField val createDefaultInstance: () -> Quad = { Quad() }

    /**
     * These per-attribute data holders are built from the same ids used in the tables.
     */
    @JvmField val minData: Vector2AttributeData = Vector2AttributeData(minId)

    @JvmField val maxData: Vector2AttributeData = Vector2AttributeData(maxId)
  }
}
