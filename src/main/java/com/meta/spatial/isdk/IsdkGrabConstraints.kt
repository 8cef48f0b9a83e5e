package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.IntAttribute
import app.scene.IsdkGrabConstraintsFactory
import app.scene.IsdkGrabConstraintsInfo
import app.scene.Vector2Attribute
import com.lorletix.guardiansetup.R
import com.meta.spatial.core.Vector2

/**
 * Limits on how an ISDK grab moves its entity: lockFlagsValue selects the constrained axes and
 * scale, each xMinMax holds that range's minimum and maximum, and maxGrabbers caps the hands that
 * hold it at once. No flag is set by default, so the ranges apply only once one is.
 */
public class IsdkGrabConstraints
@JvmOverloads
constructor(
    lockFlagsValueValue: Int = 0,
    lateralMinMaxValue: Vector2 = Vector2(0.0f, 0.0f),
    verticalMinMaxValue: Vector2 = Vector2(0.0f, 0.0f),
    depthMinMaxValue: Vector2 = Vector2(0.0f, 0.0f),
    scaleMinMaxValue: Vector2 = Vector2(1.0f, 1.0f),
    maxGrabbersValue: Int = 2,
) : EcsComponent() {
  @JvmField val lockFlagsValue: IntAttribute

  @JvmField val lateralMinMax: Vector2Attribute

  @JvmField val verticalMinMax: Vector2Attribute

  @JvmField val depthMinMax: Vector2Attribute

  @JvmField val scaleMinMax: Vector2Attribute

  @JvmField val maxGrabbers: IntAttribute

  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    lockFlagsValue =
        IntAttribute(this@IsdkGrabConstraints, "lockFlagsValue", lockFlagsValueId, lockFlagsValueValue)
    lateralMinMax =
        Vector2Attribute(this@IsdkGrabConstraints, lateralMinMaxValue, "lateralMinMax", lateralMinMaxId)
    verticalMinMax =
        Vector2Attribute(
            this@IsdkGrabConstraints, verticalMinMaxValue, "verticalMinMax", verticalMinMaxId)
    depthMinMax =
        Vector2Attribute(this@IsdkGrabConstraints, depthMinMaxValue, "depthMinMax", depthMinMaxId)
    scaleMinMax =
        Vector2Attribute(this@IsdkGrabConstraints, scaleMinMaxValue, "scaleMinMax", scaleMinMaxId)
    maxGrabbers =
        IntAttribute(this@IsdkGrabConstraints, "maxGrabbers", maxGrabbersId, maxGrabbersValue)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val id: Int = R.id.isdk_grab_constraints_class

    const val depthMinMaxId: Int = R.id.isdk_grab_constraints_depth_min_max

    const val lateralMinMaxId: Int = R.id.isdk_grab_constraints_lateral_min_max

    const val lockFlagsValueId: Int = R.id.isdk_grab_constraints_lock_flags_value

    const val maxGrabbersId: Int = R.id.isdk_grab_constraints_max_grabbers

    const val scaleMinMaxId: Int = R.id.isdk_grab_constraints_scale_min_max

    const val verticalMinMaxId: Int = R.id.isdk_grab_constraints_vertical_min_max

    @JvmField val descriptor: IsdkGrabConstraintsInfo = IsdkGrabConstraintsInfo(0)

    /** Two INT slots and four VECTOR2 attributes at two FLOAT slots each. */
    @JvmField val dataSizes: IntArray = intArrayOf(2, 0, 8, 0)

    /** Entry i of valueTypes is the type of attributeIds[i], in the init block's order. */
    @JvmField
    val attributeIds: IntArray =
        intArrayOf(
            lockFlagsValueId,
            lateralMinMaxId,
            verticalMinMaxId,
            depthMinMaxId,
            scaleMinMaxId,
            maxGrabbersId,
        )

    @JvmField
    val valueTypes: IntArray =
        intArrayOf(
            AttributeType.INT.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.INT.ordinal,
        )

    @JvmField val factory: Function0<*> = IsdkGrabConstraintsFactory.INSTANCE
  }
}
