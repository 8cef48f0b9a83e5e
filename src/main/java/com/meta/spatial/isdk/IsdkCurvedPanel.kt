/*
 * Declares an ECS component with one float attribute, the field of view, which defaults to 90 and
 * is bound under fieldOfViewId. The companion's one-entry arrays and its single FLOAT slot
 * describe that layout.
 */
package com.meta.spatial.isdk

import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttribute
import app.scene.IsdkCurvedPanelFactory
import app.scene.IsdkCurvedPanelInfo
import com.lorletix.guardiansetup.R

/** The arc, in degrees, that a curved ISDK panel spans; 0 is a flat panel. */
public class IsdkCurvedPanel
@JvmOverloads
constructor(
    fieldOfViewValue: Float = 90.0f,
) : EcsComponent() {
  @JvmField val fieldOfView: FloatAttribute

  // Starts from the global caching switch and may be changed per instance.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    fieldOfView =
        EcsComponent.createAttribute(
            this@IsdkCurvedPanel, "fieldOfView", fieldOfViewValue, fieldOfViewId)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean = cachable

  public override fun typeID(): Int = id

  public companion object {
    const val fieldOfViewId: Int = R.id.isdk_curved_panel_field_of_view

    const val id: Int = R.id.isdk_curved_panel_class

    @JvmField val descriptor: IsdkCurvedPanelInfo = IsdkCurvedPanelInfo(0)

    /** One FLOAT slot. */
    @JvmField val dataSizes: IntArray = intArrayOf(0, 0, 1, 0)

    /**
     * Pairs with the lone FLOAT entry in valueTypes.
     */
    @JvmField val attributeIds: IntArray = intArrayOf(fieldOfViewId)

    @JvmField val valueTypes: IntArray = intArrayOf(AttributeType.FLOAT.ordinal)

    @JvmField val factory: Function0<*> = IsdkCurvedPanelFactory.INSTANCE
  }
}
