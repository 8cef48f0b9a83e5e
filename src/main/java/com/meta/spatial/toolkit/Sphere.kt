/*
 * Models a sphere mesh component with a single float radius that defaults to 0.5, so the default
 * sphere is one unit across. The companion supplies the type id, the radius id, the mesh URI and
 * single-attribute tables, and the radius property reads through a delegate built by
 * EcsComponent.createAttribute.
 */
package com.meta.spatial.toolkit

import android.net.Uri
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttributeData
import app.scene.SphereComponentType

class Sphere(radius: Float = 0.5f) : EcsComponent() {
  companion object Companion : SphereComponentType() {
    public const val id: Int = R.id.sphere_class
    public const val radiusId: Int = R.id.sphere_radius

    public val URI: Uri = Uri.parse("mesh://sphere")
    public val radiusData: FloatAttributeData = FloatAttributeData(R.id.sphere_radius)
    @JvmField public val createDefaultInstance: () -> Sphere = { Sphere() }

    public val keyStringToKeyIntMap_: Map<String, Int> =
        mapOf<String, Int>("radius" to radiusId)
    @JvmField public val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 1, 0)
    @JvmField public val attributeKeys_: IntArray = intArrayOf(radiusId)
    /**
     * These single-attribute helpers take the place of the mapOf and intArrayOf forms used by the
     * multi-attribute components, and they produce the same types.
     */
    public val attrMetaData_: Map<Int, Pair<AttrMetaType, String>> =
        EcsComponent.singletonPairMap(AttrMetaType.FLOAT, "radius", radiusId)
    @JvmField public val attributeTypes_: IntArray = EcsComponent.ordinalArray(AttributeType.FLOAT)
    public val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
  }

  public override fun getCachable(): Boolean = Config.CB_EnableCaching

  /**
   * The argument order here is instance, label, initial value, then id.
   */
  @JvmField
  public val `radius$delegate` = EcsComponent.createAttribute(this, "radius", radius, Companion.radiusId)
  public val radius: Float by `radius$delegate`

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
