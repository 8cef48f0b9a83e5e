/*
 * Declares an ECS component that holds a panel's size and local offset as two Vector2 attributes,
 * together with static metadata that describes them. Each instance builds both attributes in init
 * from the constructor values, and tags each one with the component, a name and an id from the
 * companion. The companion tables list those same ids, names and types, so adding an attribute
 * means changing init and every table together.
 */
package com.meta.spatial.isdk

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.IsdkPanelDimensionsFactory
import app.scene.IsdkPanelDimensionsInfo
import app.scene.MapBuilder
import app.scene.ObjectFactory
import app.scene.Preconditions
import app.scene.Vector2Attribute
import app.scene.VectorFactory
import com.lorletix.guardiansetup.R
import com.meta.spatial.core.Vector2

/** Dimensions and local offset of a panel. */
public class IsdkPanelDimensions
/**
 * JvmOverloads gives Java callers overloads that omit trailing arguments; with no arguments the
 * panel is 0.75 by 1.0 with a zero offset.
 */
@JvmOverloads
constructor(
    dimensionsValue: Vector2 = Vector2(0.75f, 1.0f),
    localOffsetValue: Vector2 = Vector2(0.0f, 0.0f),
) : EcsComponent() {
  @JvmField val dimensions: Vector2Attribute

  @JvmField val localOffset: Vector2Attribute

  // getCachable returns this field; it starts from Config.CB_EnableCaching, but each instance can
  // override it.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  init {
    dimensions =
        Vector2Attribute(this@IsdkPanelDimensions, dimensionsValue, "dimensions", dimensionsId)
    localOffset =
        Vector2Attribute(this@IsdkPanelDimensions, localOffsetValue, "localOffset", localOffsetId)
  }

  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean =
      cachable

  public override fun typeID(): Int =
      id

  public companion object {
    const val dimensionsId: Int = R.id.isdk_panel_dimensions_dimensions

    const val id: Int = R.id.isdk_panel_dimensions_class

    const val localOffsetId: Int = R.id.isdk_panel_dimensions_local_offset

    @JvmField val descriptor: IsdkPanelDimensionsInfo = IsdkPanelDimensionsInfo(0)

    /** Per-type storage sizes of the attribute values. */
    @JvmField val dataSizes: IntArray = VectorFactory.newIntArray()

    /**
     * This block must stay below the dataSizes declaration, because companion initializers run in
     * textual order. Slot 2 gets 4, the float components of the two Vector2 attributes (2 + 2),
     * and the other slots stay 0.
     */
    init {
      dataSizes[0] = 0
      dataSizes[1] = 0
      dataSizes[2] = 4
      dataSizes[3] = 0
    }

    /**
     * This array runs parallel to valueTypes: index i in each describes the same attribute.
     */
    @JvmField val attributeIds: IntArray = intArrayOf(dimensionsId, localOffsetId)

    @JvmField
    val valueTypes: IntArray =
        intArrayOf(AttributeType.VECTOR2.ordinal, AttributeType.VECTOR2.ordinal)

    @JvmField val enumClasses: Map<Int?, Class<*>?> = Preconditions.createMap()

    /**
     * These names must equal the strings passed to the attribute constructors in init.
     */
    @JvmField
    val idsByName: Map<String?, Int?> =
        MapBuilder.withPair(
            "localOffset",
            localOffsetId,
            ObjectFactory.pair("dimensions", dimensionsId),
        )

    @JvmField
    val typesByName: Map<Int?, Pair<AttrMetaType?, String?>> =
        EcsComponent.describeAttributes(
            AttrMetaType.VECTOR2,
            "dimensions",
            dimensionsId,
            "localOffset",
            localOffsetId,
        )

    @JvmField val factory: Function0<*> = IsdkPanelDimensionsFactory.instance
  }
}
