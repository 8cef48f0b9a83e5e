/*
 * Declares the dome component: an ECS component with one float attribute, radius, and a companion
 * descriptor that records that attribute's id, storage type and name for lookup. Each instance
 * reads and writes radius through a delegate from createAttribute, registered under radiusId with
 * a default of 950.
 */
package com.meta.spatial.toolkit

import android.net.Uri
import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.Capacity
import app.scene.Config
import app.scene.ComponentDescriptor
import app.scene.DomeComponentType
import app.scene.EcsComponent
import app.scene.FloatAttributeData
import app.scene.Preconditions
import app.scene.VectorFactory

/** A component that defines a dome-shaped object.  */
class Dome : EcsComponent() {
    override fun getCachable() = Config.CB_EnableCaching

    companion object :
        DomeComponentType() {
        const val id = R.id.dome_class
        /**
         * Per-type attribute counts; slot 2 holds the single float attribute, radius, matching the
         * lone FLOAT entry in attributeTypes_.
         */
        @JvmField val attributeTypeCounts_: IntArray = VectorFactory.newIntArray().apply{
            this[0] = 0
            this[1] = 0
            this[2] = 1
            this[3] = 0
        }
        @JvmField val attributeKeys_ =
                intArrayOf(R.id.dome_radius)
        @JvmField val attributeTypes_: IntArray =
                ordinalArray(AttributeType.FLOAT)
        /**
         * Empty because Dome has no enum-valued attribute.
         */
        private val enumClassesMap_: Map<String, Class<out Enum<*>?>> = Preconditions.emptyMap()
        const val radiusId = R.id.dome_radius
        private val keyStringToKeyIntMap_ = Capacity.singletonMap("radius", radiusId)
        private val attrMetaData_: Map<Int, Pair<AttrMetaType, String>> = singletonPairMap(AttrMetaType.FLOAT, "radius", radiusId)

        /** URI of the dome mesh */
        val URI: Uri = Uri.parse("mesh://dome")

        private val radiusData = FloatAttributeData(R.id.dome_radius)
        @JvmField val createDefaultInstance: () -> Dome = { Dome() }
    }

    override fun typeID(): Int = id

    override fun companionUnsafe(): ComponentDescriptor = Companion

    /** Radius of the dome */
    @JvmField val `radius$delegate` = createAttribute("radius", radiusId, 950.0f)
    /**
     * The name "radius" and radiusId passed to createAttribute must agree with
     * keyStringToKeyIntMap_ and attrMetaData_.
     */
    var radius by `radius$delegate`

}
