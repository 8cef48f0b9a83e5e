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
    override val cachable = Config.CB_EnableCaching

    companion object : GrabbableInfo(){
        override val id = 2131296463
        /**
         * Per-type counts: three INT (enabled, type, isGrabbed) and two FLOAT (minHeight,
         * maxHeight), matching attributeTypes_.
         */
        private val attributeTypeCounts_: IntArray = intArrayOf(3, 0, 2, 0)
        private val attributeKeys_ =
                intArrayOf(
                        2131296464, 2131296468, 2131296465, 2131296467, 2131296466)
        /**
         * Entry i is the storage type of attributeKeys_[i], so both arrays must stay in the same
         * order.
         */
        private val attributeTypes_: IntArray =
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
        override val enabledId = 2131296464
        override val typeId = 2131296468
        override val isGrabbedId = 2131296465
        override val minHeightId = 2131296467
        override val maxHeightId = 2131296466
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
        override val createDefaultInstance: () -> Grabbable = { Grabbable() }
    }

    override fun typeID(): Int = id

    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Whether the entity is grabbable or not */
    var enabled by createAttribute(
        "enabled",
        enabledId,
        true
    )

    /** Type of the grab operation */
    var type by createAttribute(
        "type",
        typeId,
        GrabbableType.FACE
    )

    /** Whether the entity is currently grabbed */
    var isGrabbed by createAttribute(
        "isGrabbed",
        isGrabbedId,
        false
    )

    /** Lower height limit */
    var minHeight by createAttribute("minHeight", minHeightId, -Float.MAX_VALUE)

    /** Upper height limit */
    var maxHeight by createAttribute("maxHeight", maxHeightId, Float.MAX_VALUE)
}
