package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent

/**
 * This component carries no attributes, so every count is zero and every table is empty. Adding an
 * attribute means updating the counts, keys, types and both maps together.
 */
public class SupportsLocomotion() : EcsComponent() {
  public companion object Companion : ComponentDescriptor {
    public const val id: Int = 2131296726

    public override val createDefaultInstance: () -> SupportsLocomotion = { SupportsLocomotion() }

    public override val attributeTypeCounts_: IntArray = intArrayOf(0, 0, 0, 0)
    public override val attributeKeys_: IntArray = intArrayOf()
    public override val attributeTypes_: IntArray = intArrayOf()
    public override val enumClassesMap_: Map<Int, Class<*>> = emptyMap()
    public override val keyStringToKeyIntMap_: Map<String, Int> = emptyMap<String, Int>()
    public override val attrMetaData_: Map<String, Pair<AttrMetaType, Int>> =
        emptyMap<String, Pair<AttrMetaType, Int>>()
  }

  /**
   * This value is read from Config when each instance is constructed.
   */
  public override var cachable: Boolean = Config.CB_EnableCaching

  public override fun companionUnsafe(): ComponentDescriptor = Companion

  public override fun typeID(): Int = Companion.id
}
