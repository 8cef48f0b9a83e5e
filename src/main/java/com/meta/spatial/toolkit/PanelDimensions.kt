/*
 * Holds one ECS attribute, a Vector2 named "dimensions" with default 0.75 by 1.0, together with
 * the companion descriptor tables that identify it by dimensionsId.
 */
package com.meta.spatial.toolkit

import com.meta.spatial.core.Vector2
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.PanelDimensionsDescriptor
import app.scene.Vector2Attribute
import scene.Vector2AttributeData

class PanelDimensions(dimensions: Vector2 = Vector2(0.75f, 1.0f)) : EcsComponent() {
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  /**
   * The delegate is kept in a public field so callers can reach the Vector2Attribute itself, not
   * only the value that dimensions reads and writes through it.
   */
  @JvmField
  val `dimensions$delegate` =
      Vector2Attribute(this, dimensions, "dimensions", PanelDimensions.dimensionsId)
  var dimensions: Vector2 by `dimensions$delegate`

  override fun companionUnsafe(): ComponentDescriptor {
    return Companion
  }

  override fun getCachable(): Boolean {
    return this.cachable
  }

  override fun typeID(): Int {
    return id
  }

  companion object : PanelDimensionsDescriptor() {
    const val id: Int = R.id.panel_dimensions_class

    const val dimensionsId: Int = R.id.panel_dimensions_dimensions

    @JvmField val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 2, 0)

    @JvmField val attributeKeys_: IntArray = intArrayOf(dimensionsId)

    @JvmField val attributeTypes_: IntArray = intArrayOf(AttributeType.VECTOR2.ordinal)

    @JvmField val enumClassesMap_: Map<Int, Any> = emptyMap()

    /**
     * The name "dimensions" here matches the name given to the attribute above.
     */
    @JvmField val keyStringToKeyIntMap_: Map<String, Int> = mapOf("dimensions" to dimensionsId)

    @JvmField
    val attrMetaData_ =
        mapOf(EcsComponent.metaDataEntry(AttrMetaType.VECTOR2, "dimensions", dimensionsId))

    /**
     * Builds a panel with the 0.75 by 1.0 default dimensions.
     */
    @JvmField val createDefaultInstance: () -> PanelDimensions = { PanelDimensions() }

    @JvmField
    val dimensionsData: Vector2AttributeData =
        Vector2AttributeData(
            dimensionsId
        )
  }
}
