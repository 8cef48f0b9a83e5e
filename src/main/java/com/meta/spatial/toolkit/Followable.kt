package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.BooleanAttributeData
import app.scene.Config
import app.scene.ComponentDescriptor
import app.scene.EcsComponent
import app.scene.EnumAttributeData
import app.scene.EntityAttributeData
import app.scene.FloatAttributeData
import app.scene.FollowableInfo
import app.scene.PoseAttributeData
import com.meta.spatial.core.Entity
import com.meta.spatial.core.Pose
import com.meta.spatial.core.Quaternion
import com.meta.spatial.core.Vector3

/** The Followable component allows an entity to follow another entity. */
class Followable : EcsComponent() {
    /**
     * Caching follows one global Config flag, shared with the other components in this package.
     */
    override val cachable = Config.CB_EnableCaching

    companion object :
        FollowableInfo() {
        override val id = 2131296447
        private val attributeTypeCounts_: IntArray = intArrayOf(2, 1, 11, 0)
        private val attributeKeys_ =
                intArrayOf(
                        2131296452,
                        2131296450,
                        2131296449,
                        2131296448,
                        2131296454,
                        2131296453,
                        2131296451,
                        2131296446)
        /**
         * Entry i gives the storage type of attributeKeys_[i], so both arrays must keep the same
         * order and a length of eight.
         */
        private val attributeTypes_: IntArray =
                IntArray(8).apply {
                    this[0] = AttributeType.ENTITY.ordinal
                    this[1] = AttributeType.POSE.ordinal
                    this[2] = AttributeType.FLOAT.ordinal
                    this[3] = AttributeType.FLOAT.ordinal
                    // The enum-valued type and the Boolean active flag are both stored as INT, as
                    // attrMetaData_ also records.
                    this[4] = AttributeType.INT.ordinal
                    this[5] = AttributeType.FLOAT.ordinal
                    this[6] = AttributeType.FLOAT.ordinal
                    this[7] = AttributeType.INT.ordinal
                }
        /**
         * Only type is enum-valued, so it is the only id tied to an enum class here.
         */
        private val enumClassesMap_ =
                mapOf(2131296454 to FollowableType::class.java)
        override val targetId = 2131296452
        override val offsetId = 2131296450
        override val minAngleId = 2131296449
        override val maxAngleId = 2131296448
        override val typeId = 2131296454
        override val toleranceId = 2131296453
        override val speedId = 2131296451
        override val activeId = 2131296446
        /**
         * Each name must map to the id used in attributeKeys_, the matching *Id override and the
         * *Data holder; renaming or renumbering one means updating all of them.
         */
        private val keyStringToKeyIntMap_ =
                mapOf(
                        "target" to 2131296452,
                        "offset" to 2131296450,
                        "minAngle" to 2131296449,
                        "maxAngle" to 2131296448,
                        "type" to 2131296454,
                        "tolerance" to 2131296453,
                        "speed" to 2131296451,
                        "active" to 2131296446)
        private val attrMetaData_ =
                mapOf(
                        2131296452 to Pair(AttrMetaType.ENTITY, "target"),
                        2131296450 to Pair(AttrMetaType.POSE, "offset"),
                        2131296449 to Pair(AttrMetaType.FLOAT, "minAngle"),
                        2131296448 to Pair(AttrMetaType.FLOAT, "maxAngle"),
                        2131296454 to Pair(AttrMetaType.INT, "type"),
                        2131296453 to Pair(AttrMetaType.FLOAT, "tolerance"),
                        2131296451 to Pair(AttrMetaType.FLOAT, "speed"),
                        2131296446 to Pair(AttrMetaType.INT, "active"))

        private val targetData = EntityAttributeData(2131296452)

        private val offsetData = PoseAttributeData(2131296450)

        private val minAngleData = FloatAttributeData(2131296449)

        private val maxAngleData = FloatAttributeData(2131296448)

        private val typeData = EnumAttributeData(2131296454)

        private val toleranceData = FloatAttributeData(2131296453)

        private val speedData = FloatAttributeData(2131296451)

        private val activeData = BooleanAttributeData(2131296446)
        /**
         * Builds a fresh instance on each call, so each one starts with the attribute defaults
         * below.
         */
        override val createDefaultInstance: () -> Followable = { Followable() }
    }

    override fun typeID(): Int = id

    /**
     * Returns the shared companion descriptor, the same object for every Followable.
     */
    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Entity that this entity follows */
    var target by
            createAttribute(
                    "target",
                    targetId,
                    Entity.create())

    /**
     * The default offset is 3 units along z, and its rotation quaternion has length 1, as a
     * rotation needs.
     */
    var offset by
            createAttribute("offset", offsetId, Pose(Vector3(x = 0f, y = 0f, z = 3f), Quaternion(0f, 0f, 1f, 0f)))

    /** Lower angular limit in degrees */
    var minAngle by createAttribute("minAngle", minAngleId, -90.0f)

    /** Upper angular limit in degrees */
    var maxAngle by createAttribute("maxAngle", maxAngleId, 90.0f)

    /** Follow mode */
    var type by createAttribute("type", typeId, FollowableType.FACE)

    /** Tolerance used when following the target */
    var tolerance by createAttribute("tolerance", toleranceId, 0.2f)

    /** Speed scale of the movement */
    var speed by createAttribute("speed", speedId, 1f)

    /** Active state of the Followable component */
    var active by createAttribute("active", activeId, true)
}
