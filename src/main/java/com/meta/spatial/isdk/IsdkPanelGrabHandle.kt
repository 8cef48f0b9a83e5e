/*
 * Declares an ECS component that holds panel grab-handle data: a Vector2 scale factor, four
 * Vector4 values (collision widths, corner collision sizes, outset, color) and two floats (corner
 * inset, z offset). The constructor values become attributes in init, each tagged with this
 * component, a name and a companion id. The companion's attributeIds, valueTypes, idsByName and
 * typesByName describe the same seven attributes in the same order. The descriptor, factory and
 * typeID tie the class to its shared metadata.
 */
package com.meta.spatial.isdk

import app.scene.Attribute
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.FloatAttribute
import app.scene.IsdkPanelGrabHandleFactory
import app.scene.IsdkPanelGrabHandleInfo
import app.scene.MapBuilder
import app.scene.ObjectFactory
import app.scene.Preconditions
import app.scene.Vector2Attribute
import com.lorletix.guardiansetup.R
import com.meta.spatial.core.Vector2
import com.meta.spatial.core.Vector4

/** Grab handle styling data. */
public class IsdkPanelGrabHandle
/**
 * With no arguments, all four collision widths are 0.061, corner sizes are 0.105, the inset is
 * 0.015, the outset and z offset are zero, and the color is (0.9137, 0.9137, 0.9137, 1.0).
 */
@JvmOverloads
constructor(
    scaleFactorValue: Vector2 = Vector2(1.0f, 1.0f),
    grabHandleCollisionWidthsValue: Vector4 =
        Vector4(0.061f, 0.061f, 0.061f, 0.061f),
    resizeCornerCollisionSizesValue: Vector4 =
        Vector4(0.105f, 0.105f, 0.105f, 0.105f),
    resizeCornerCollisionInsetValue: Float = 0.015f,
    outsetValue: Vector4 = Vector4(0.0f, 0.0f, 0.0f, 0.0f),
    zOffsetValue: Float = 0.0f,
    colorValue: Vector4 = Vector4(0.9137f, 0.9137f, 0.9137f, 1.0f),
) : EcsComponent() {
  // This field is typed as the general Attribute, as are resizeCornerCollisionSizes, outset and
  // color, even though each is built from a Vector4.
  @JvmField val grabHandleCollisionWidths: Attribute

  @JvmField val resizeCornerCollisionSizes: Attribute

  @JvmField val resizeCornerCollisionInset: FloatAttribute

  @JvmField val outset: Attribute

  @JvmField val zOffset: FloatAttribute

  @JvmField val color: Attribute

  @JvmField val scaleFactor: Vector2Attribute

  // getCachable returns this field; it starts from Config.CB_EnableCaching, but each instance can
  // override it.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  // Attributes are built in field order, and scaleFactor is built last even though it is the first
  // constructor parameter. attributeIds also lists scaleFactor last.
  init {
    grabHandleCollisionWidths =
        Attribute(
            this@IsdkPanelGrabHandle,
            grabHandleCollisionWidthsValue,
            "grabHandleCollisionWidths",
            grabHandleCollisionWidthsId,
        )
    resizeCornerCollisionSizes =
        Attribute(
            this@IsdkPanelGrabHandle,
            resizeCornerCollisionSizesValue,
            "resizeCornerCollisionSizes",
            resizeCornerCollisionSizesId,
        )
    // EcsComponent.createAttribute takes the name before the value, which is the reverse of the
    // Attribute constructor's order. Swapping them compiles only where the types allow, so keep
    // each call's order as written.
    resizeCornerCollisionInset =
        EcsComponent.createAttribute(
            this@IsdkPanelGrabHandle,
            "resizeCornerCollisionInset",
            resizeCornerCollisionInsetValue,
            resizeCornerCollisionInsetId,
        )
    outset =
        Attribute(
            this@IsdkPanelGrabHandle,
            outsetValue,
            "outset",
            outsetId,
        )
    zOffset =
        EcsComponent.createAttribute(
            this@IsdkPanelGrabHandle,
            "zOffset",
            zOffsetValue,
            zOffsetId,
        )
    color =
        Attribute(
            this@IsdkPanelGrabHandle,
            colorValue,
            "color",
            colorId,
        )
    scaleFactor =
        Vector2Attribute(
            this@IsdkPanelGrabHandle,
            scaleFactorValue,
            "scaleFactor",
            scaleFactorId,
        )
  }

  // Every instance returns the same companion descriptor.
  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean =
      cachable

  public override fun typeID(): Int =
      id

  public companion object {
    const val colorId: Int = R.id.isdk_panel_grab_handle_color

    const val grabHandleCollisionWidthsId: Int = R.id.isdk_panel_grab_handle_grab_handle_collision_widths

    const val id: Int = R.id.isdk_panel_grab_handle_class

    const val outsetId: Int = R.id.isdk_panel_grab_handle_outset

    const val resizeCornerCollisionInsetId: Int = R.id.isdk_panel_grab_handle_resize_corner_collision_inset

    const val resizeCornerCollisionSizesId: Int = R.id.isdk_panel_grab_handle_resize_corner_collision_sizes

    const val scaleFactorId: Int = R.id.isdk_panel_grab_handle_scale_factor

    const val zOffsetId: Int = R.id.isdk_panel_grab_handle_z_offset

    @JvmField val descriptor: IsdkPanelGrabHandleInfo = IsdkPanelGrabHandleInfo(0)

    /** Per-type storage sizes of the attribute values. */
    @JvmField val dataSizes: IntArray = intArrayOf(0, 0, 20, 0)

    /**
     * Together with valueTypes, this accounts for the 20 in dataSizes slot 2: four Vector4
     * attributes (16), plus two floats (2), plus one Vector2 (2).
     */
    @JvmField
    val attributeIds: IntArray =
        intArrayOf(
            grabHandleCollisionWidthsId,
            resizeCornerCollisionSizesId,
            resizeCornerCollisionInsetId,
            outsetId,
            zOffsetId,
            colorId,
            scaleFactorId,
        )

    /**
     * Entry i gives the type of attributeIds[i]; reordering one array without the other mismatches
     * ids and types.
     */
    @JvmField
    val valueTypes: IntArray =
        intArrayOf(
            AttributeType.VECTOR4.ordinal,
            AttributeType.VECTOR4.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.VECTOR4.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.VECTOR4.ordinal,
            AttributeType.VECTOR2.ordinal,
        )

    /**
     * No entries are given, since no attribute of this component is enum-valued.
     */
    @JvmField val enumClasses: Map<Int?, Class<*>?> = Preconditions.createMap()

    /**
     * This map turns each attribute name used in init into its companion id.
     */
    @JvmField
    val idsByName: Map<String?, Int?> =
        MapBuilder.fromPairs(
            arrayOf(
                ObjectFactory.pair("grabHandleCollisionWidths", grabHandleCollisionWidthsId),
                ObjectFactory.pair("resizeCornerCollisionSizes", resizeCornerCollisionSizesId),
                ObjectFactory.pair("resizeCornerCollisionInset", resizeCornerCollisionInsetId),
                ObjectFactory.pair("outset", outsetId),
                ObjectFactory.pair("zOffset", zOffsetId),
                ObjectFactory.pair("color", colorId),
                ObjectFactory.pair("scaleFactor", scaleFactorId),
            )
        )

    /**
     * This map is keyed by attribute id, and each value pairs the attribute's meta type with its
     * name; each type must agree with the matching valueTypes entry.
     */
    @JvmField
    val typesByName: Map<Int?, Pair<AttrMetaType?, String?>> =
        MapBuilder.fromPairs(
            arrayOf(
                EcsComponent.describeAttribute(
                    AttrMetaType.VECTOR4,
                    "grabHandleCollisionWidths",
                    grabHandleCollisionWidthsId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.VECTOR4,
                    "resizeCornerCollisionSizes",
                    resizeCornerCollisionSizesId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.FLOAT,
                    "resizeCornerCollisionInset",
                    resizeCornerCollisionInsetId,
                ),
                EcsComponent.describeAttribute(AttrMetaType.VECTOR4, "outset", outsetId),
                EcsComponent.describeAttribute(AttrMetaType.FLOAT, "zOffset", zOffsetId),
                EcsComponent.describeAttribute(AttrMetaType.VECTOR4, "color", colorId),
                EcsComponent.describeAttribute(AttrMetaType.VECTOR2, "scaleFactor", scaleFactorId),
            )
        )

    /**
     * The factory used to create instances of this component.
     */
    @JvmField val factory: Function0<*> = IsdkPanelGrabHandleFactory.INSTANCE
  }
}
