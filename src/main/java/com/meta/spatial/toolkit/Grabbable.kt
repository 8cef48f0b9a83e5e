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
        @JvmField val id = 2131296463
        /**
         * Per-type counts: three INT (enabled, type, isGrabbed) and two FLOAT (minHeight,
         * maxHeight), matching attributeTypes_.
         */
        @JvmField val attributeTypeCounts_: IntArray = intArrayOf(3, 0, 2, 0)
        @JvmField val attributeKeys_ =
                intArrayOf(
                        2131296464, 2131296468, 2131296465, 2131296467, 2131296466)
        /**
         * Entry i is the storage type of attributeKeys_[i], so both arrays must stay in the same
         * order.
         */
        @JvmField val attributeTypes_: IntArray =
                IntArray(5).apply {
                    // The Booleans and the enum are stored as INT, as attrMetaData_ records.
                    this[0] = AttributeType.INT.ordinal
                    this[1] = AttributeType.INT.ordinal
                    this[2] = AttributeType.INT.ordinal
                    this[3] = AttributeType.FLOAT.ordinal
                    this[4] = AttributeType.FLOAT.ordinal
                }
        /**
         * type is the only enum-valued attribute, so only its id is tied to an enum class.
         */
        private val enumClassesMap_ =
                mapOf(2131296468 to GrabbableType::class.java)
        val enabledId = 2131296464
        val typeId = 2131296468
        val isGrabbedId = 2131296465
        val minHeightId = 2131296467
        val maxHeightId = 2131296466
        /**
         * Names must map to the same ids as attributeKeys_, the *Id overrides and the *Data
         * holders.
         */
        private val keyStringToKeyIntMap_ =
                mapOf(
                        "enabled" to 2131296464,
                        "type" to 2131296468,
                        "isGrabbed" to 2131296465,
                        "minHeight" to 2131296467,
                        "maxHeight" to 2131296466)
        private val attrMetaData_ =
                mapOf(
                        2131296464 to Pair(AttrMetaType.INT, "enabled"),
                        2131296468 to Pair(AttrMetaType.INT, "type"),
                        2131296465 to Pair(AttrMetaType.INT, "isGrabbed"),
                        2131296467 to Pair(AttrMetaType.FLOAT, "minHeight"),
                        2131296466 to Pair(AttrMetaType.FLOAT, "maxHeight"))

        private val enabledData = BooleanAttributeData(2131296464)

        private val typeData = EnumAttributeData(2131296468)

        private val isGrabbedData = BooleanAttributeData(2131296465)

        /**
         * The height defaults are -Float.MAX_VALUE and Float.MAX_VALUE, which leave height
         * unbounded; Float.MIN_VALUE would instead be the smallest positive float.
         */
        private val minHeightData = FloatAttributeData(2131296467)

        private val maxHeightData = FloatAttributeData(2131296466)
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
    var isGrabbed by `isGrabbed$delegate`

    /** Lower height limit */
    var minHeight by createAttribute("minHeight", minHeightId, -Float.MAX_VALUE)

    /** Upper height limit */
    var maxHeight by createAttribute("maxHeight", maxHeightId, Float.MAX_VALUE)
}
