/*
 * Declares an ECS component with one float attribute, the sphere radius, which defaults to 0.05
 * and is made by createAttribute under radiusId. The companion's one-entry arrays and single FLOAT
 * slot describe that layout.
 */
package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttribute
import app.scene.IsdkSphereColliderDescriptor
import app.scene.IsdkSphereColliderFactory
import com.lorletix.guardiansetup.R

/** A sphere collider for ISDK interactions, centred on the entity. */
public class IsdkSphereCollider
@JvmOverloads
constructor(
    radiusValue: Float = 0.05f,
) : EcsComponent() {
  @JvmField val radius: FloatAttribute

  // Starts from the global caching switch; getCachable reports this value.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    radius = EcsComponent.createAttribute(this@IsdkSphereCollider, "radius", radiusValue, radiusId)
  }

  // Returns the companion's shared descriptor, the same object for every instance.
  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val id: Int = R.id.isdk_sphere_collider_class

    const val radiusId: Int = R.id.isdk_sphere_collider_radius

    /**
     * This descriptor is an IsdkSphereColliderDescriptor.
     */
    @JvmField val descriptor: IsdkSphereColliderDescriptor = IsdkSphereColliderDescriptor(0)

    /** One FLOAT slot. */
    @JvmField val dataSizes: IntArray = intArrayOf(0, 0, 1, 0)

    @JvmField val attributeIds: IntArray = intArrayOf(radiusId)

    @JvmField val valueTypes: IntArray = intArrayOf(AttributeType.FLOAT.ordinal)

    @JvmField val factory: Function0<*> = IsdkSphereColliderFactory.INSTANCE
  }
}
