/*
 * AvatarBody is an ECS component linking an avatar to four entities (head, both hands, root) plus
 * a player-controlled flag. Each property reads and writes through an attribute delegate tagged
 * with a resource id, and the companion publishes the matching schema: ids, per-key types,
 * name-to-id and metadata maps, a default factory and per-attribute data descriptors. The key
 * array and type array are read position by position, so both must keep the same order when
 * attributes are added or moved.
 */
package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.AvatarBodyInfo
import app.scene.BooleanAttribute
import app.scene.BooleanAttributeData
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.EntityAttribute
import app.scene.EntityAttributeData
import com.meta.spatial.core.Entity

/**
 * Defaults give each entity slot a fresh empty entity and leave the flag false.
 */
class AvatarBody(
    head: Entity = Entity.createEmpty(),
    leftHand: Entity = Entity.createEmpty(),
    rightHand: Entity = Entity.createEmpty(),
    root: Entity = Entity.createEmpty(),
    isPlayerControlled: Boolean = false,
) : EcsComponent() {
  override fun getCachable(): Boolean = Config.CB_EnableCaching

  /**
   * Delegate objects are kept as public JVM fields so the attribute objects themselves, not just
   * the values, stay reachable from Java and the component runtime.
   */
  @JvmField val `head$delegate` = EntityAttribute(this, head, "head", headId)
  var head: Entity by `head$delegate`
  @JvmField val `leftHand$delegate` = EntityAttribute(this, leftHand, "leftHand", leftHandId)
  var leftHand: Entity by `leftHand$delegate`
  @JvmField val `rightHand$delegate` = EntityAttribute(this, rightHand, "rightHand", rightHandId)
  var rightHand: Entity by `rightHand$delegate`
  @JvmField val `root$delegate` = EntityAttribute(this, root, "root", rootId)
  var root: Entity by `root$delegate`
  @JvmField val `isPlayerControlled$delegate` =
      BooleanAttribute(this, "isPlayerControlled", isPlayerControlledId, isPlayerControlled)
  var isPlayerControlled: Boolean by `isPlayerControlled$delegate`

  override fun companionUnsafe(): ComponentDescriptor {
    return Companion
  }

  override fun typeID(): Int {
    return id
  }

  /**
   * The companion serves as this component's ComponentDescriptor, returned by companionUnsafe.
   */
  companion object : AvatarBodyInfo() {
    val headId: Int = R.id.avatar_body_head
    @JvmField val id: Int = R.id.avatar_body_class
    val isPlayerControlledId: Int = R.id.avatar_body_is_player_controlled
    val leftHandId: Int = R.id.avatar_body_left_hand
    val rightHandId: Int = R.id.avatar_body_right_hand
    val rootId: Int = R.id.avatar_body_root

    /**
     * These counts sum to five, one per entry in attributeKeys_.
     */
    @JvmField val attributeTypeCounts_ = intArrayOf(1, 4, 0, 0)
    /**
     * Same order as attributeTypes_: four entity keys, then the flag.
     */
    @JvmField val attributeKeys_ =
        intArrayOf(headId, leftHandId, rightHandId, rootId, isPlayerControlledId)
    /**
     * The boolean flag is recorded as INT here and in attrMetaData_, though its delegate is a
     * BooleanAttribute.
     */
    @JvmField val attributeTypes_ =
        intArrayOf(
            AttributeType.ENTITY.ordinal,
            AttributeType.ENTITY.ordinal,
            AttributeType.ENTITY.ordinal,
            AttributeType.ENTITY.ordinal,
            AttributeType.INT.ordinal)
    /**
     * No enum-valued attributes, so this map is empty.
     */
    val enumClassesMap_: Map<Int, Class<*>> = mapOf()
    val keyStringToKeyIntMap_ =
        mapOf(
            "head" to headId,
            "leftHand" to leftHandId,
            "rightHand" to rightHandId,
            "root" to rootId,
            "isPlayerControlled" to isPlayerControlledId)
    /**
     * Each entry ties an attribute name and id to its metadata type, mirroring
     * keyStringToKeyIntMap_.
     */
    val attrMetaData_ =
        mapOf(
            EcsComponent.attrMetaEntry(AttrMetaType.ENTITY, "head", headId),
            EcsComponent.attrMetaEntry(AttrMetaType.ENTITY, "leftHand", leftHandId),
            EcsComponent.attrMetaEntry(AttrMetaType.ENTITY, "rightHand", rightHandId),
            EcsComponent.attrMetaEntry(AttrMetaType.ENTITY, "root", rootId),
            EcsComponent.attrMetaEntry(AttrMetaType.INT, "isPlayerControlled", isPlayerControlledId))
    /**
     * Produces an instance with all constructor defaults.
     */
    @JvmField val createDefaultInstance: () -> AvatarBody = { AvatarBody() }
    /**
     * One data descriptor per attribute, keyed by the same ids as the delegates.
     */
    val headData = EntityAttributeData(headId)
    val leftHandData = EntityAttributeData(leftHandId)
    val rightHandData = EntityAttributeData(rightHandId)
    val rootData = EntityAttributeData(rootId)
    val isPlayerControlledData = BooleanAttributeData(isPlayerControlledId)
  }
}
