/*
 * Declares an ECS component of four boolean attributes, one for each grab kind: contact or
 * distance, palm or pinch. By default every kind is allowed except pinching from a distance. Each
 * attribute is bound to this component under its own resource id. The companion lists those ids,
 * their stored types and the slot counts, in one shared order.
 */
package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.BooleanAttribute
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.IsdkGrabFilterFactory
import app.scene.IsdkGrabFilterInfo
import com.lorletix.guardiansetup.R

/** Which hand grabs may take an ISDK grabbable: palm or pinch, by contact or from a distance. */
public class IsdkGrabFilter
/**
 * JvmOverloads lets Java callers drop trailing arguments, so new IsdkGrabFilter(false) denies
 * contact palm grabs and keeps the other defaults.
 */
@JvmOverloads
constructor(
    handContactPalmValue: Boolean = true,
    handContactPinchValue: Boolean = true,
    handDistancePalmValue: Boolean = true,
    handDistancePinchValue: Boolean = false,
) : EcsComponent() {
  @JvmField val handContactPalm: BooleanAttribute

  @JvmField val handContactPinch: BooleanAttribute

  @JvmField val handDistancePalm: BooleanAttribute

  @JvmField val handDistancePinch: BooleanAttribute

  // Starts from the global caching switch; getCachable reports this per-instance value.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    handContactPalm =
        BooleanAttribute(this@IsdkGrabFilter, "handContactPalm", handContactPalmId, handContactPalmValue)
    handContactPinch =
        BooleanAttribute(
            this@IsdkGrabFilter, "handContactPinch", handContactPinchId, handContactPinchValue)
    handDistancePalm =
        BooleanAttribute(
            this@IsdkGrabFilter, "handDistancePalm", handDistancePalmId, handDistancePalmValue)
    handDistancePinch =
        BooleanAttribute(
            this@IsdkGrabFilter, "handDistancePinch", handDistancePinchId, handDistancePinchValue)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val id: Int = R.id.isdk_grab_filter_class

    const val handContactPalmId: Int = R.id.isdk_grab_filter_hand_contact_palm

    const val handContactPinchId: Int = R.id.isdk_grab_filter_hand_contact_pinch

    const val handDistancePalmId: Int = R.id.isdk_grab_filter_hand_distance_palm

    const val handDistancePinchId: Int = R.id.isdk_grab_filter_hand_distance_pinch

    @JvmField val descriptor: IsdkGrabFilterInfo = IsdkGrabFilterInfo(0)

    /** Four Booleans, stored as INT. */
    @JvmField val dataSizes: IntArray = intArrayOf(4, 0, 0, 0)

    /**
     * Same order as the init block; entry i pairs with valueTypes[i].
     */
    @JvmField
    val attributeIds: IntArray =
        intArrayOf(handContactPalmId, handContactPinchId, handDistancePalmId, handDistancePinchId)

    @JvmField
    val valueTypes: IntArray =
        intArrayOf(
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
        )

    @JvmField val factory: Function0<*> = IsdkGrabFilterFactory.INSTANCE
  }
}
