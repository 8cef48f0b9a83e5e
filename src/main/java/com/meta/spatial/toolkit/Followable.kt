/*
 * Declares the follow component, which holds the settings for one entity following another: the
 * target entity, a pose offset, an angular range, a follow mode, a tolerance, a speed and an
 * active flag. The companion describes the eight attributes in parallel tables. attributeKeys_ and
 * attributeTypes_ share indexes, and keyStringToKeyIntMap_ and attrMetaData_ map the same ids by
 * name. Each property is backed by a createAttribute delegate whose name and id must match those
 * tables, so adding an attribute means updating all of them together.
 */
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
    override fun getCachable() = Config.CB_EnableCaching

    companion object :
        FollowableInfo() {
        @JvmField val id = R.id.followable_class
        @JvmField val attributeTypeCounts_: IntArray = intArrayOf(2, 1, 11, 0)
        @JvmField val attributeKeys_ =
                intArrayOf(
                        R.id.followable_target,
                        R.id.followable_offset,
                        R.id.followable_min_angle,
                        R.id.followable_max_angle,
                        R.id.followable_type,
                        R.id.followable_tolerance,
                        R.id.followable_speed,
                        R.id.followable_active)
        /**
         * Index i gives the storage type of attributeKeys_[i]; the enum type and the boolean
         * active are both stored as INT.
         */
        @JvmField val attributeTypes_: IntArray =
                IntArray(8).apply {
                    this[0] = AttributeType.ENTITY.ordinal
                    this[1] = AttributeType.POSE.ordinal
                    this[2] = AttributeType.FLOAT.ordinal
                    this[3] = AttributeType.FLOAT.ordinal
                    this[4] = AttributeType.INT.ordinal
                    this[5] = AttributeType.FLOAT.ordinal
                    this[6] = AttributeType.FLOAT.ordinal
                    this[7] = AttributeType.INT.ordinal
                }
        /**
         * Only type is enum-valued, so only its id is tied to an enum class, FollowableType.
         */
        private val enumClassesMap_ =
                mapOf(R.id.followable_type to FollowableType::class.java)
        val targetId = R.id.followable_target
        val offsetId = R.id.followable_offset
        val minAngleId = R.id.followable_min_angle
        val maxAngleId = R.id.followable_max_angle
        val typeId = R.id.followable_type
        val toleranceId = R.id.followable_tolerance
        val speedId = R.id.followable_speed
        val activeId = R.id.followable_active
        private val keyStringToKeyIntMap_ =
                mapOf(
                        "target" to R.id.followable_target,
                        "offset" to R.id.followable_offset,
                        "minAngle" to R.id.followable_min_angle,
                        "maxAngle" to R.id.followable_max_angle,
                        "type" to R.id.followable_type,
                        "tolerance" to R.id.followable_tolerance,
                        "speed" to R.id.followable_speed,
                        "active" to R.id.followable_active)
        /**
         * Each id maps to its stored type and to the same name passed to createAttribute; active
         * is recorded as INT here, as in attributeTypes_.
         */
        private val attrMetaData_ =
                mapOf(
                        R.id.followable_target to Pair(AttrMetaType.ENTITY, "target"),
                        R.id.followable_offset to Pair(AttrMetaType.POSE, "offset"),
                        R.id.followable_min_angle to Pair(AttrMetaType.FLOAT, "minAngle"),
                        R.id.followable_max_angle to Pair(AttrMetaType.FLOAT, "maxAngle"),
                        R.id.followable_type to Pair(AttrMetaType.INT, "type"),
                        R.id.followable_tolerance to Pair(AttrMetaType.FLOAT, "tolerance"),
                        R.id.followable_speed to Pair(AttrMetaType.FLOAT, "speed"),
                        R.id.followable_active to Pair(AttrMetaType.INT, "active"))

        /**
         * Per-attribute accessors keyed by the same ids as the tables above; each one's kind
         * (entity, pose, float, enum, boolean) matches its attribute.
         */
        private val targetData = EntityAttributeData(R.id.followable_target)

        private val offsetData = PoseAttributeData(R.id.followable_offset)

        private val minAngleData = FloatAttributeData(R.id.followable_min_angle)

        private val maxAngleData = FloatAttributeData(R.id.followable_max_angle)

        private val typeData = EnumAttributeData(R.id.followable_type)

        private val toleranceData = FloatAttributeData(R.id.followable_tolerance)

        private val speedData = FloatAttributeData(R.id.followable_speed)

        private val activeData = BooleanAttributeData(R.id.followable_active)
        @JvmField val createDefaultInstance: () -> Followable = { Followable() }
    }

    override fun typeID(): Int = id

    /**
     * Hands out the companion object as this component's descriptor, so all instances share one
     * set of per-type tables.
     */
    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Entity that this entity follows */
    @JvmField val `target$delegate` =
            createAttribute(
                    "target",
                    targetId,
                    Entity.createEmpty())
    /**
     * Defaults to Entity.createEmpty(), so target holds an empty entity until one is assigned.
     */
    var target by `target$delegate`

    @JvmField val `offset$delegate` =
            createAttribute("offset", offsetId, Pose(Vector3(0f, 0f, 3f), Quaternion(0f, 0f, 1f, 0f)))
    var offset by `offset$delegate`

    /** Lower angular limit in degrees */
    @JvmField val `minAngle$delegate` = createAttribute("minAngle", minAngleId, -90.0f)
    var minAngle by `minAngle$delegate`

    /** Upper angular limit in degrees */
    @JvmField val `maxAngle$delegate` = createAttribute("maxAngle", maxAngleId, 90.0f)
    /**
     * With the defaults of -90 for minAngle and 90 for maxAngle, the range spans 180 degrees
     * centred on zero.
     */
    var maxAngle by `maxAngle$delegate`

    /** Follow mode */
    @JvmField val `type$delegate` = createAttribute("type", typeId, FollowableType.FACE)
    /**
     * Stored as INT according to attributeTypes_, with FACE as the default mode.
     */
    var type by `type$delegate`

    /** Tolerance used when following the target */
    @JvmField val `tolerance$delegate` = createAttribute("tolerance", toleranceId, 0.2f)
    var tolerance by `tolerance$delegate`

    /** Speed scale of the movement */
    @JvmField val `speed$delegate` = createAttribute("speed", speedId, 1f)
    var speed by `speed$delegate`

    /** Active state of the Followable component */
    @JvmField val `active$delegate` = createAttribute("active", activeId, true)
    /**
     * The Boolean default true makes active a Boolean property, although the type tables store the
     * attribute as INT.
     */
    var active by `active$delegate`
}
