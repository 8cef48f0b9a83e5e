/*
 * Declares an ECS component that holds resize settings for a panel: on/off flags, a resize mode,
 * minimum and maximum dimensions, sensitivity, smoothing settings and the currently active corner.
 * Flags and enum values are stored as INT attributes, dimensions as Vector2 and the rest as FLOAT.
 * Construction turns each parameter into an attribute in init. The companion tables then describe
 * the same nine attributes in one shared order, and enumClasses records which enum class backs
 * each enum-valued id.
 */
package com.meta.spatial.isdk

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.BooleanAttribute
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.EnumAttribute
import app.scene.FloatAttribute
import app.scene.IsdkPanelResizeDescriptor
import app.scene.IsdkPanelResizeFactory
import app.scene.MapBuilder
import app.scene.ObjectFactory
import app.scene.Vector2Attribute
import com.lorletix.guardiansetup.R
import com.meta.spatial.core.Vector2

/**
 * Resize-specific settings for an ISDK panel.
 *
 * @property enabled Enables resizing support for the panel.
 * @property resizeMode Resize mode, as defined by [ResizeMode].
 * @property minDimensions Minimum allowed dimensions for the panel.
 * @property maxDimensions Maximum allowed dimensions for the panel.
 * @property preserveAspectRatio Whether resizing should preserve the current aspect ratio.
 * @property resizeSensitivity Resize sensitivity.
 * @property smoothingEnabled Whether resize smoothing is enabled.
 * @property smoothingDecayCoefficient Smoothing decay coefficient.
 * @property activeResizeCorner Currently active resize corner, as defined by [ResizeCornerState].
 */
public class IsdkPanelResize
/**
 * With no arguments, resizing is on in Simple mode, limited to 0.3 by 0.3 through 1.5 by 1.5,
 * keeping the aspect ratio, with sensitivity 1.0, smoothing on with decay 15.0, and no active
 * corner.
 */
@JvmOverloads
constructor(
    enabledValue: Boolean = true,
    resizeModeValue: ResizeMode = ResizeMode.Simple,
    minDimensionsValue: Vector2 = Vector2(0.3f, 0.3f),
    maxDimensionsValue: Vector2 = Vector2(1.5f, 1.5f),
    preserveAspectRatioValue: Boolean = true,
    resizeSensitivityValue: Float = 1.0f,
    smoothingEnabledValue: Boolean = true,
    smoothingDecayCoefficientValue: Float = 15.0f,
    activeResizeCornerValue: ResizeCornerState = ResizeCornerState.NONE,
) : EcsComponent() {
  // Declared as a BooleanAttribute, but listed as INT in valueTypes and typesByName.
  @JvmField val enabled: BooleanAttribute

  // The enum class passed here must match the one that enumClasses maps to resizeModeId.
  @JvmField val resizeMode: EnumAttribute<ResizeMode>

  @JvmField val minDimensions: Vector2Attribute

  @JvmField val maxDimensions: Vector2Attribute

  @JvmField val preserveAspectRatio: BooleanAttribute

  @JvmField val resizeSensitivity: FloatAttribute

  @JvmField val smoothingEnabled: BooleanAttribute

  @JvmField val smoothingDecayCoefficient: FloatAttribute

  // The default is NONE; the enum class must match enumClasses under activeResizeCornerId.
  @JvmField val activeResizeCorner: EnumAttribute<ResizeCornerState>

  // getCachable returns this field; it starts from Config.CB_EnableCaching, but each instance can
  // override it.
  @JvmField var cachable: Boolean = Config.CB_EnableCaching

  // The three constructors take their arguments in different orders. BooleanAttribute takes name,
  // id, value; EnumAttribute takes class, value, name, id; Vector2Attribute takes value, name, id;
  // createAttribute takes name, value, id.
  init {
    enabled = BooleanAttribute(this@IsdkPanelResize, "enabled", enabledId, enabledValue)
    resizeMode =
        EnumAttribute(
            this@IsdkPanelResize,
            ResizeMode::class.java,
            resizeModeValue,
            "resizeMode",
            resizeModeId,
        )
    minDimensions =
        Vector2Attribute(
            this@IsdkPanelResize,
            minDimensionsValue,
            "minDimensions",
            minDimensionsId,
        )
    maxDimensions =
        Vector2Attribute(
            this@IsdkPanelResize,
            maxDimensionsValue,
            "maxDimensions",
            maxDimensionsId,
        )
    preserveAspectRatio =
        BooleanAttribute(
            this@IsdkPanelResize,
            "preserveAspectRatio",
            preserveAspectRatioId,
            preserveAspectRatioValue,
        )
    resizeSensitivity =
        EcsComponent.createAttribute(
            this@IsdkPanelResize,
            "resizeSensitivity",
            resizeSensitivityValue,
            resizeSensitivityId,
        )
    smoothingEnabled =
        BooleanAttribute(
            this@IsdkPanelResize,
            "smoothingEnabled",
            smoothingEnabledId,
            smoothingEnabledValue,
        )
    smoothingDecayCoefficient =
        EcsComponent.createAttribute(
            this@IsdkPanelResize,
            "smoothingDecayCoefficient",
            smoothingDecayCoefficientValue,
            smoothingDecayCoefficientId,
        )
    activeResizeCorner =
        EnumAttribute(
            this@IsdkPanelResize,
            ResizeCornerState::class.java,
            activeResizeCornerValue,
            "activeResizeCorner",
            activeResizeCornerId,
        )
  }

  // Every instance returns the same companion descriptor.
  override fun companionUnsafe(): ComponentDescriptor = descriptor

  public override fun getCachable(): Boolean =
      cachable

  public override fun typeID(): Int =
      id

  public companion object {
    const val activeResizeCornerId: Int = R.id.isdk_panel_resize_active_resize_corner

    const val enabledId: Int = R.id.isdk_panel_resize_enabled

    /**
     * typeID returns this value for every instance of this class.
     */
    const val id: Int = 2131296533

    const val maxDimensionsId: Int = R.id.isdk_panel_resize_max_dimensions

    const val minDimensionsId: Int = R.id.isdk_panel_resize_min_dimensions

    const val preserveAspectRatioId: Int = R.id.isdk_panel_resize_preserve_aspect_ratio

    const val resizeModeId: Int = R.id.isdk_panel_resize_resize_mode

    const val resizeSensitivityId: Int = R.id.isdk_panel_resize_resize_sensitivity

    const val smoothingDecayCoefficientId: Int = R.id.isdk_panel_resize_smoothing_decay_coefficient

    const val smoothingEnabledId: Int = R.id.isdk_panel_resize_smoothing_enabled

    @JvmField val descriptor: IsdkPanelResizeDescriptor = IsdkPanelResizeDescriptor(0)

    /** Per-type storage sizes of the attribute values. */
    @JvmField val dataSizes: IntArray = intArrayOf(5, 0, 6, 0)

    /**
     * Together with valueTypes, this accounts for dataSizes (5, 0, 6, 0). The five INT attributes
     * (enabled, resizeMode, preserveAspectRatio, smoothingEnabled, activeResizeCorner) give slot 0
     * its 5. Two Vector2 attributes (4) plus two floats (2) give slot 2 its 6.
     */
    @JvmField
    val attributeIds: IntArray =
        intArrayOf(
            enabledId,
            resizeModeId,
            minDimensionsId,
            maxDimensionsId,
            preserveAspectRatioId,
            resizeSensitivityId,
            smoothingEnabledId,
            smoothingDecayCoefficientId,
            activeResizeCornerId,
        )

    /**
     * Entry i gives the type of attributeIds[i]. Booleans and enums both map to INT, so adding
     * either kind also raises dataSizes slot 0 by one.
     */
    @JvmField
    val valueTypes: IntArray =
        intArrayOf(
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.VECTOR2.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.INT.ordinal,
        )

    /** Enum classes of the enum-valued attributes, keyed by attribute id. */
    @JvmField
    val enumClasses: Map<Int?, Class<*>?> =
        MapBuilder.withPair(
            activeResizeCornerId,
            ResizeCornerState::class.java,
            ObjectFactory.pair(resizeModeId, ResizeMode::class.java),
        )

    /**
     * This map turns each attribute name used in init into its companion id, one pair for each of
     * the nine attributes.
     */
    @JvmField
    val idsByName: Map<String?, Int?> =
        MapBuilder.fromPairs(
            arrayOf(
                ObjectFactory.pair("enabled", enabledId),
                ObjectFactory.pair("resizeMode", resizeModeId),
                ObjectFactory.pair("minDimensions", minDimensionsId),
                ObjectFactory.pair("maxDimensions", maxDimensionsId),
                ObjectFactory.pair("preserveAspectRatio", preserveAspectRatioId),
                ObjectFactory.pair("resizeSensitivity", resizeSensitivityId),
                ObjectFactory.pair("smoothingEnabled", smoothingEnabledId),
                ObjectFactory.pair("smoothingDecayCoefficient", smoothingDecayCoefficientId),
                ObjectFactory.pair("activeResizeCorner", activeResizeCornerId),
            )
        )

    /**
     * This map is keyed by id, and each value pairs the meta type with the name; every meta type
     * here matches the valueTypes entry for the same id.
     */
    @JvmField
    val typesByName: Map<Int?, Pair<AttrMetaType?, String?>> =
        MapBuilder.fromPairs(
            arrayOf(
                EcsComponent.describeAttribute(AttrMetaType.INT, "enabled", enabledId),
                EcsComponent.describeAttribute(AttrMetaType.INT, "resizeMode", resizeModeId),
                EcsComponent.describeAttribute(
                    AttrMetaType.VECTOR2,
                    "minDimensions",
                    minDimensionsId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.VECTOR2,
                    "maxDimensions",
                    maxDimensionsId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.INT,
                    "preserveAspectRatio",
                    preserveAspectRatioId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.FLOAT,
                    "resizeSensitivity",
                    resizeSensitivityId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.INT,
                    "smoothingEnabled",
                    smoothingEnabledId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.FLOAT,
                    "smoothingDecayCoefficient",
                    smoothingDecayCoefficientId,
                ),
                EcsComponent.describeAttribute(
                    AttrMetaType.INT,
                    "activeResizeCorner",
                    activeResizeCornerId,
                ),
            )
        )

    /**
     * The factory used to create instances of this component.
     */
    @JvmField val factory: Function0<*> = IsdkPanelResizeFactory.INSTANCE
  }
}
