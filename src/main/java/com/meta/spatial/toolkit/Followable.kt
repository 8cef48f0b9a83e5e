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
    override fun getCachable() = Config.CB_EnableCaching

    companion object :
        FollowableInfo() {
        @JvmField val id = 2131296447
        @JvmField val attributeTypeCounts_: IntArray = intArrayOf(2, 1, 11, 0)
        @JvmField val attributeKeys_ =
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
        @JvmField val attributeTypes_: IntArray =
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
        val targetId = 2131296452
        val offsetId = 2131296450
        val minAngleId = 2131296449
        val maxAngleId = 2131296448
        val typeId = 2131296454
        val toleranceId = 2131296453
        val speedId = 2131296451
        val activeId = 2131296446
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
        @JvmField val createDefaultInstance: () -> Followable = { Followable() }
    }

    override fun typeID(): Int = id

    /**
     * Returns the shared companion descriptor, the same object for every Followable.
     */
    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Entity that this entity follows */
    @JvmField val `target$delegate` =
            createAttribute(
                    "target",
                    targetId,
                    Entity.createEmpty())
    var target by `target$delegate`

    /**
     * The default offset is 3 units along z, and its rotation quaternion has length 1, as a
     * rotation needs.
     */
    @JvmField val `offset$delegate` =
            createAttribute("offset", offsetId, Pose(Vector3(0f, 0f, 3f), Quaternion(0f, 0f, 1f, 0f)))
    var offset by `offset$delegate`

    /** Lower angular limit in degrees */
    @JvmField val `minAngle$delegate` = createAttribute("minAngle", minAngleId, -90.0f)
    var minAngle by `minAngle$delegate`

    /** Upper angular limit in degrees */
    @JvmField val `maxAngle$delegate` = createAttribute("maxAngle", maxAngleId, 90.0f)
    var maxAngle by `maxAngle$delegate`

    /** Follow mode */
    @JvmField val `type$delegate` = createAttribute("type", typeId, FollowableType.FACE)
    var type by `type$delegate`

    /** Tolerance used when following the target */
    @JvmField val `tolerance$delegate` = createAttribute("tolerance", toleranceId, 0.2f)
    var tolerance by `tolerance$delegate`

    /** Speed scale of the movement */
    @JvmField val `speed$delegate` = createAttribute("speed", speedId, 1f)
    var speed by `speed$delegate`

    /** Active state of the Followable component */
    @JvmField val `active$delegate` = createAttribute("active", activeId, true)
    var active by `active$delegate`
}
