/*
 * Declares an ECS component with no attributes, so only its presence on an entity can carry
 * meaning.
 */
package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.SupportsLocomotionDescriptor

public class SupportsLocomotion() : EcsComponent() {
  public companion object Companion : SupportsLocomotionDescriptor() {
    public const val id: Int = R.id.supports_locomotion_class

    @JvmField public val createDefaultInstance: () -> SupportsLocomotion = { SupportsLocomotion() }

    /**
     * Every table is empty and every count is zero; adding an attribute means filling all of them
     * in the same order, as the other components do.
     */
    @JvmField public val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 0, 0)
    @JvmField public val attributeKeys_: IntArray = intArrayOf()
    @JvmField public val attributeTypes_: IntArray = intArrayOf()
    @JvmField public val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
    @JvmField public val keyStringToKeyIntMap_: Map<String, Int> = emptyMap<String, Int>()
    @JvmField public val attrMetaData_: Map<Int, Pair<AttrMetaType, String>> =
        emptyMap<Int, Pair<AttrMetaType, String>>()
  }

  /**
   * Caching follows the same global Config flag as the components that have attributes.
   */
  public override fun getCachable(): Boolean = Config.CB_EnableCaching

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
