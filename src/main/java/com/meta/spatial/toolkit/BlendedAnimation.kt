/*
 * BlendedAnimation is an ECS component describing animation playback: state, speed, loop type,
 * track index and blend duration in milliseconds. Properties delegate to typed attribute objects
 * keyed by resource ids, with the two enum properties stored as integers. The companion publishes
 * the schema the runtime reads: ids, a key array and type array that must stay aligned by
 * position, enum class lookup, name and metadata maps, a default factory and per-attribute data
 * descriptors.
 */
package com.meta.spatial.toolkit

import app.scene.AttrMetaType
import app.scene.AttributeType
import app.scene.BlendedAnimationInfo
import app.scene.ComponentDescriptor
import app.scene.Config
import app.scene.EcsComponent
import app.scene.EnumAttribute
import app.scene.EnumAttributeData
import app.scene.FloatAttribute
import app.scene.FloatAttributeData
import app.scene.IntAttribute
import app.scene.IntAttributeData

/**
 * Defaults: playing, normal speed, looping, track 0, a 200 ms blend.
 */
class BlendedAnimation(
    playbackState: BlendedPlaybackState = BlendedPlaybackState.PLAYING,
    playbackSpeed: Float = 1F,
    playbackType: BlendedPlaybackType = BlendedPlaybackType.LOOP,
    track: Int = 0,
    blendDurationMs: Int = 200,
) : EcsComponent() {
  override fun getCachable(): Boolean = Config.CB_EnableCaching

  /**
   * Argument order differs between helpers: EnumAttribute takes class, default, name, id;
   * floatAttribute takes name, default, id; IntAttribute takes name, id, default, so check each
   * when editing.
   */
  var playbackState: BlendedPlaybackState by
      EnumAttribute(
          this, BlendedPlaybackState::class.java, playbackState, "playbackState", playbackStateId)
  var playbackSpeed: Float by
      EcsComponent.floatAttribute(this, "playbackSpeed", playbackSpeed, playbackSpeedId)
  var playbackType: BlendedPlaybackType by
      EnumAttribute(
          this, BlendedPlaybackType::class.java, playbackType, "playbackType", playbackTypeId)
  var track: Int by IntAttribute(this, "track", trackId, track)
  var blendDurationMs: Int by
      IntAttribute(this, "blendDurationMs", blendDurationMsId, blendDurationMs)

  override fun companionUnsafe(): ComponentDescriptor {
    return Companion
  }

  override fun typeID(): Int {
    return id
  }

  companion object : BlendedAnimationInfo() {
    val blendDurationMsId: Int = R.id.blended_animation_blend_duration_ms
    @JvmField val id: Int = R.id.blended_animation_class
    val playbackSpeedId: Int = R.id.blended_animation_playback_speed
    val playbackStateId: Int = R.id.blended_animation_playback_state
    val playbackTypeId: Int = R.id.blended_animation_playback_type
    val trackId: Int = R.id.blended_animation_track

    /**
     * Sums to five, one per key; playbackSpeed is the lone float and the other four, enums
     * included, are ints.
     */
    @JvmField val attributeTypeCounts_ = intArrayOf(4, 0, 1, 0)
    @JvmField val attributeKeys_ =
        intArrayOf(playbackStateId, playbackSpeedId, playbackTypeId, trackId, blendDurationMsId)
    /**
     * Each position matches attributeKeys_, so playbackState and playbackType appear as INT.
     */
    @JvmField val attributeTypes_ =
        intArrayOf(
            AttributeType.INT.ordinal,
            AttributeType.FLOAT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal,
            AttributeType.INT.ordinal)
    /**
     * Pairs each enum-backed attribute id with its enum class, since those attributes are stored
     * as INT.
     */
    val enumClassesMap_: Map<Int, Class<*>> =
        mapOf(
            playbackStateId to BlendedPlaybackState::class.java,
            playbackTypeId to BlendedPlaybackType::class.java)
    val keyStringToKeyIntMap_ =
        mapOf(
            "playbackState" to playbackStateId,
            "playbackSpeed" to playbackSpeedId,
            "playbackType" to playbackTypeId,
            "track" to trackId,
            "blendDurationMs" to blendDurationMsId)
    /**
     * Types match attributeTypes_ entry by entry, under the names in keyStringToKeyIntMap_.
     */
    val attrMetaData_ =
        mapOf(
            EcsComponent.attrMetaEntry(AttrMetaType.INT, "playbackState", playbackStateId),
            EcsComponent.attrMetaEntry(AttrMetaType.FLOAT, "playbackSpeed", playbackSpeedId),
            EcsComponent.attrMetaEntry(AttrMetaType.INT, "playbackType", playbackTypeId),
            EcsComponent.attrMetaEntry(AttrMetaType.INT, "track", trackId),
            EcsComponent.attrMetaEntry(AttrMetaType.INT, "blendDurationMs", blendDurationMsId))
    /**
     * Produces an instance with every constructor default.
     */
    @JvmField val createDefaultInstance: () -> BlendedAnimation = { BlendedAnimation() }
    /**
     * One data descriptor per attribute; the enum ones use EnumAttributeData with the same ids as
     * their delegates.
     */
    val playbackStateData = EnumAttributeData(playbackStateId)
    val playbackSpeedData = FloatAttributeData(playbackSpeedId)
    val playbackTypeData = EnumAttributeData(playbackTypeId)
    val trackData = IntAttributeData(trackId)
    val blendDurationMsData = IntAttributeData(blendDurationMsId)
  }
}
