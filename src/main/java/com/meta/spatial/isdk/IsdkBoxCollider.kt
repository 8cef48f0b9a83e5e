/*
 * Declares an ECS component with two Vector3 attributes, a box size and an offset, each bound to
 * this component under its own resource id as it is built. The companion's arrays describe the
 * layout: attributeIds[i] has the type in valueTypes[i], and dataSizes counts the slots they take.
 */
package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.IsdkBoxColliderFactory
import app.scene.IsdkBoxColliderInfo
import app.scene.Vector3Attribute
import com.lorletix.guardiansetup.R
import com.meta.spatial.core.Vector3

/** A box collider for ISDK interactions: its size and its offset from the entity's origin. */
public class IsdkBoxCollider
/**
 * JvmOverloads gives Java callers constructors that drop trailing arguments; the defaults are a
 * 0.1 cube with zero offset.
 */
@JvmOverloads
constructor(
    sizeValue: Vector3 = Vector3(0.1f, 0.1f, 0.1f),
    offsetValue: Vector3 = Vector3(0.0f, 0.0f, 0.0f),
) : EcsComponent() {
  @JvmField val size: Vector3Attribute

  @JvmField val offset: Vector3Attribute

  // Starts from the global caching switch; getCachable reports this per-instance value.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    // Vector attributes take the value before the name, unlike the Boolean and Int ones.
    size = Vector3Attribute(this@IsdkBoxCollider, sizeValue, "size", sizeId)
    offset = Vector3Attribute(this@IsdkBoxCollider, offsetValue, "offset", offsetId)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val id: Int = R.id.isdk_box_collider_class

    const val offsetId: Int = R.id.isdk_box_collider_offset

    const val sizeId: Int = R.id.isdk_box_collider_size

    @JvmField val descriptor: IsdkBoxColliderInfo = IsdkBoxColliderInfo(0)

    /** Two VECTOR3 attributes: six FLOAT slots. */
    @JvmField val dataSizes: IntArray = intArrayOf(0, 0, 6, 0)

    /**
     * Same order as the init block and valueTypes: size, then offset.
     */
    @JvmField val attributeIds: IntArray = intArrayOf(sizeId, offsetId)

    @JvmField
    val valueTypes: IntArray =
        intArrayOf(AttributeType.VECTOR3.ordinal, AttributeType.VECTOR3.ordinal)

    @JvmField val factory: Function0<*> = IsdkBoxColliderFactory.instance
  }
}
