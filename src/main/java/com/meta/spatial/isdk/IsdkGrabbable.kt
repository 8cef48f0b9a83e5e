/*
 * Declares an ECS component with five grab attributes: an enabled flag, a movement type code, a
 * responsiveness float, a billboard orientation code and the grab state. Each attribute is bound
 * to this component under its own resource id as the init block creates it. The companion holds
 * the layout: ids and value types in one shared order, plus the slot counts by kind.
 */
package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.BooleanAttribute
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttribute
import app.scene.IntAttribute
import app.scene.IsdkGrabbableFactory
import app.scene.IsdkGrabbableInfo
import com.lorletix.guardiansetup.R

/**
 * Makes an entity grabbable by ISDK hands and controllers. movementType, billboardOrientation and
 * grabState are codes, 0 by default; grabState is the current state of the grab.
 */
public class IsdkGrabbable
/**
 * Defaults give an enabled grabbable with every code and the responsiveness at zero; Java callers
 * may drop trailing arguments.
 */
@JvmOverloads
constructor(
    enabledValue: Boolean = true,
    movementTypeValue: Int = 0,
    responsivenessValue: Float = 0.0f,
    billboardOrientationValue: Int = 0,
    grabStateValue: Int = 0,
) : EcsComponent() {
  @JvmField val enabled: BooleanAttribute

  @JvmField val movementType: IntAttribute

  @JvmField val responsiveness: FloatAttribute

  @JvmField val billboardOrientation: IntAttribute

  @JvmField val grabState: IntAttribute

  // Starts from the global caching switch; getCachable reports this per-instance value.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    enabled = BooleanAttribute(this@IsdkGrabbable, "enabled", enabledId, enabledValue)
    movementType =
        IntAttribute(this@IsdkGrabbable, "movementType", movementTypeId, movementTypeValue)
    responsiveness =
        EcsComponent.createAttribute(
            this@IsdkGrabbable, "responsiveness", responsivenessValue, responsivenessId)
    billboardOrientation =
        IntAttribute(
            this@IsdkGrabbable,
            "billboardOrientation",
            billboardOrientationId,
            billboardOrientationValue,
        )
    // The constructor sets only the initial grab state.
    grabState = IntAttribute(this@IsdkGrabbable, "grabState", grabStateId, grabStateValue)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val billboardOrientationId: Int = R.id.isdk_grabbable_billboard_orientation

    const val id: Int = R.id.isdk_grabbable_class

    const val enabledId: Int = R.id.isdk_grabbable_enabled

    const val grabStateId: Int = R.id.isdk_grabbable_grab_state

    const val movementTypeId: Int = R.id.isdk_grabbable_movement_type

    const val responsivenessId: Int = R.id.isdk_grabbable_responsiveness

    @JvmField val descriptor: IsdkGrabbableInfo = IsdkGrabbableInfo(0)

    /** Four INT slots (enabled and the three codes) and one FLOAT. */
    @JvmField val dataSizes: IntArray = intArrayOf(4, 0, 1, 0)

    /** Entry i of valueTypes is the type of attributeIds[i], in the init block's order. */
    @JvmField
    val attributeIds: IntArray =
        intArrayOf(
            enabledId,
            movementTypeId,
            responsivenessId,
            billboardOrientationId,
            grabStateId,
        )

    /**
     * Third is FLOAT for responsiveness; counting gives four INT entries and one FLOAT, the
     * figures in dataSizes.
     */
    @JvmField
    val valueTypes: IntArray =
        intArrayOf(
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
        )

    @JvmField val factory: Function0<*> = IsdkGrabbableFactory.instance
  }
}
