/*
 * Declares the grab component, which holds whether an entity can be grabbed, the grab mode,
 * whether it is currently grabbed, and a height range. The companion describes the five attributes
 * in parallel tables: attributeKeys_ and attributeTypes_ share indexes, and the two maps tie each
 * id to its name and stored type. Properties read and write through createAttribute delegates
 * keyed by the same names and ids.
 */
package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.BooleanAttributeData
import app.scene.Config
import app.scene.ComponentDescriptor
import app.scene.EcsComponent
import app.scene.EnumAttributeData
import app.scene.FloatAttributeData
import app.scene.GrabbableInfo

/** Makes an entity grabbable */
class Grabbable : EcsComponent() {
    override fun getCachable() = Config.CB_EnableCaching

    companion object : GrabbableInfo(){
        @JvmField val id = R.id.grabbable_class
        /**
         * Three INT attributes (enabled, type and isGrabbed, with the booleans and the enum all
         * stored as INT) in slot 0, and two FLOAT ones (minHeight and maxHeight) in slot 2,
         * matching attributeTypes_.
         */
        @JvmField val attributeTypeCounts_: IntArray = intArrayOf(3, 0, 2, 0)
        @JvmField val attributeKeys_ =
                intArrayOf(
                        R.id.grabbable_enabled, R.id.grabbable_type, R.id.grabbable_is_grabbed, R.id.grabbable_min_height, R.id.grabbable_max_height)
        @JvmField val attributeTypes_: IntArray =
                IntArray(5).apply {
                    this[0] = AttributeType.INT.ordinal
                    this[1] = AttributeType.INT.ordinal
                    this[2] = AttributeType.INT.ordinal
                    this[3] = AttributeType.FLOAT.ordinal
                    this[4] = AttributeType.FLOAT.ordinal
                }
        /**
         * type is the only enum attribute, so it is the only one mapped to an enum class,
         * GrabbableType.
         */
        private val enumClassesMap_ =
                mapOf(R.id.grabbable_type to GrabbableType::class.java)
        val enabledId = R.id.grabbable_enabled
        val typeId = R.id.grabbable_type
        val isGrabbedId = R.id.grabbable_is_grabbed
        val minHeightId = R.id.grabbable_min_height
        /**
         * The default height limits are -Float.MAX_VALUE and Float.MAX_VALUE, the full finite
         * float range, so a height such as 1.5 or -200 falls inside it until the limits are
         * changed.
         */
        val maxHeightId = R.id.grabbable_max_height
        private val keyStringToKeyIntMap_ =
                mapOf(
                        "enabled" to R.id.grabbable_enabled,
                        "type" to R.id.grabbable_type,
                        "isGrabbed" to R.id.grabbable_is_grabbed,
                        "minHeight" to R.id.grabbable_min_height,
                        "maxHeight" to R.id.grabbable_max_height)
        private val attrMetaData_ =
                mapOf(
                        R.id.grabbable_enabled to Pair(AttrMetaType.INT, "enabled"),
                        R.id.grabbable_type to Pair(AttrMetaType.INT, "type"),
                        R.id.grabbable_is_grabbed to Pair(AttrMetaType.INT, "isGrabbed"),
                        R.id.grabbable_min_height to Pair(AttrMetaType.FLOAT, "minHeight"),
                        R.id.grabbable_max_height to Pair(AttrMetaType.FLOAT, "maxHeight"))

        /**
         * Accessors keyed by the same table ids; enabled and isGrabbed use BooleanAttributeData
         * even though their stored type is INT.
         */
        private val enabledData = BooleanAttributeData(R.id.grabbable_enabled)

        private val typeData = EnumAttributeData(R.id.grabbable_type)

        private val isGrabbedData = BooleanAttributeData(R.id.grabbable_is_grabbed)

        private val minHeightData = FloatAttributeData(R.id.grabbable_min_height)

        private val maxHeightData = FloatAttributeData(R.id.grabbable_max_height)
        @JvmField val createDefaultInstance: () -> Grabbable = { Grabbable() }
    }

    override fun typeID(): Int = id

    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Whether the entity is grabbable or not */
    @JvmField val `enabled$delegate` = createAttribute(
        "enabled",
        enabledId,
        true
    )
    /**
     * enabled defaults to true, so a newly created component leaves the entity grabbable.
     */
    var enabled by `enabled$delegate`

    /** Type of the grab operation */
    var type by createAttribute(
        "type",
        typeId,
        GrabbableType.FACE
    )

    /** Whether the entity is currently grabbed */
    @JvmField val `isGrabbed$delegate` = createAttribute(
        "isGrabbed",
        isGrabbedId,
        false
    )
    /**
     * Starts false; unlike enabled and isGrabbed, the type delegate above and the minHeight and
     * maxHeight delegates below are unnamed, which Kotlin keeps private, so callers reach them
     * only through their properties.
     */
    var isGrabbed by `isGrabbed$delegate`

    /** Lower height limit */
    var minHeight by createAttribute("minHeight", minHeightId, -Float.MAX_VALUE)

    /** Upper height limit */
    var maxHeight by createAttribute("maxHeight", maxHeightId, Float.MAX_VALUE)
}
