/*
 * Defines an ECS component for a rounded box made of three Vector3 values: a lower corner, an
 * upper corner and a corner radius for each axis. The companion serves as the component's
 * descriptor. It holds the type id, one id per attribute, the mesh URI and parallel tables of
 * keys, types, per-type counts and metadata, all kept in min, max, radius order. Each instance
 * stores its values in Vector3Attribute delegates bound to those ids, and companionUnsafe and
 * typeID return the descriptor and the type id to callers.
 */
package com.meta.spatial.toolkit

import android.net.Uri
import com.meta.spatial.core.Vector3
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.RoundedBoxComponentType
import app.scene.Vector3Attribute
import app.scene.VectorAttributeData

class RoundedBox(
    min: Vector3 = Vector3(0f, 0f, 0f),
    max: Vector3 = Vector3(1f, 1f, 1f),
    radius: Vector3 = Vector3(0.1f, 0.1f, 0.1f)
) : EcsComponent() {
  companion object Companion : RoundedBoxComponentType() {
    public const val id: Int = R.id.rounded_box_class
    public const val minId: Int = R.id.rounded_box_min
    public const val maxId: Int = R.id.rounded_box_max
    public const val radiusId: Int = R.id.rounded_box_radius

    public val URI: Uri = Uri.parse("mesh://roundedbox")
    public val minData: VectorAttributeData = VectorAttributeData(R.id.rounded_box_min)
    public val maxData: VectorAttributeData = VectorAttributeData(R.id.rounded_box_max)
    public val radiusData: VectorAttributeData = VectorAttributeData(R.id.rounded_box_radius)
    @JvmField public val createDefaultInstance: () -> RoundedBox = { RoundedBox() }

    public val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf<String, Int>("radius" to radiusId, "min" to minId, "max" to maxId)
    /**
     * Nine matches three Vector3 attributes of three floats each, in the same slot where Sphere
     * counts its one float; change it whenever an attribute is added or removed.
     */
    @JvmField public val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 9, 0)
    @JvmField public val attributeKeys_: IntArray = intArrayOf(minId, maxId, radiusId)
    public val attrMetaData_: Map<Int, Pair<AttrMetaType, String>> =
        mapOf<Int, Pair<AttrMetaType, String>>(EcsComponent.createNestedPair(AttrMetaType.VECTOR3,
            "min", minId), EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "max",
            maxId), EcsComponent.createNestedPair(AttrMetaType.VECTOR3, "radius", radiusId))
    @JvmField public val attributeTypes_: IntArray = intArrayOf(AttributeType.VECTOR3.ordinal,
        AttributeType.VECTOR3.ordinal, AttributeType.VECTOR3.ordinal)
    public val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
  }

  public override fun getCachable(): Boolean = Config.CB_EnableCaching

  /**
   * The delegate is a public field, so the attribute object itself can be reached and not only its
   * value; the constructor default fills it.
   */
  @JvmField public val `min$delegate` = Vector3Attribute(this, min, "min", Companion.minId)
  public val min: Vector3 by `min$delegate`

  @JvmField public val `max$delegate` = Vector3Attribute(this, max, "max", Companion.maxId)
  public val max: Vector3 by `max$delegate`

  @JvmField public val `radius$delegate` = Vector3Attribute(this, radius, "radius",
      Companion.radiusId)
  public val radius: Vector3 by `radius$delegate`

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
