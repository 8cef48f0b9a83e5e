/*
 * Animated is an ECS component that describes how an entity plays an animation: a start time, a
 * paused time, a playback state, a playback type, a track number and an animation name. The static
 * block builds the shared attribute schema once per class. That schema covers the attribute keys,
 * their storage types, the name-to-key and key-to-metadata maps, the classes of the two enum
 * attributes and one attribute-data accessor per key. Each instance then holds one delegate per
 * attribute, created in the constructor with its own initial value. All six attributes must appear
 * in the same order in $$delegatedProperties, attributeKeys_ and attributeTypes_.
 */
package com.meta.spatial.toolkit;

import app.scene.AnimatedFactory;
import app.scene.AnimatedInfo;
import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ButtonMask;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import app.scene.EnumAttributeData;
import app.scene.FloatAttribute;
import app.scene.FloatAttributeData;
import app.scene.IntAttributeData;
import app.scene.LongAttribute;
import app.scene.LongAttributeData;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import app.scene.PropertyRef;
import app.scene.StringAttribute;
import app.scene.StringAttributeData;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Animated extends app.scene.EcsComponent {
  public static final int animationNameId = R.id.animated_animation_name;

  public static final int id = R.id.animated_class;

  public static final int pausedTimeId = R.id.animated_paused_time;

  public static final int playbackStateId = R.id.animated_playback_state;

  public static final int playbackTypeId = R.id.animated_playback_type;

  public static final int startTimeId = R.id.animated_start_time;

  public static final int trackId = R.id.animated_track;

  /**
   * Holds one property reference per attribute, each carrying its JVM getter signature. They are
   * listed in the same order as attributeKeys_ and the delegate fields, so adding an attribute
   * means adding an entry here as well.
   */
  public static final PropertyRef[] $$delegatedProperties;

  public static final AnimatedInfo Companion;

  public static final int[] attributeTypeCounts_;

  public static final int[] attributeKeys_;

  public static final int[] attributeTypes_;

  public static final Map enumClassesMap_;

  public static final Map keyStringToKeyIntMap_;

  public static final Map attrMetaData_;

  public static final Function0 createDefaultInstance;

  public static final LongAttributeData startTimeData;

  public static final FloatAttributeData pausedTimeData;

  public static final EnumAttributeData playbackStateData;

  public static final EnumAttributeData playbackTypeData;

  public static final IntAttributeData trackData;

  public static final StringAttributeData animationNameData;

  /**
   * Each instance gets its own copy of the global caching flag when it is built, and getCachable
   * returns this copy. Changing the field on one component therefore leaves every other instance
   * unchanged.
   */
  public boolean cachable = Config.CB_EnableCaching;

  public final LongAttribute startTime$delegate;

  public final FloatAttribute pausedTime$delegate;

  public final EnumAttribute playbackState$delegate;

  public final EnumAttribute playbackType$delegate;

  public final ButtonMask track$delegate;

  public final StringAttribute animationName$delegate;

  static {
    $$delegatedProperties = new PropertyRef[]{
        EcsComponent.propertyRef(Animated.class, "startTime", "getStartTime()J"),
        EcsComponent.propertyRef(Animated.class, "pausedTime", "getPausedTime()F"),
        EcsComponent.propertyRef(Animated.class, "playbackState",
            "getPlaybackState()Lcom/meta/spatial/toolkit/PlaybackState;"),
        EcsComponent.propertyRef(Animated.class, "playbackType",
            "getPlaybackType()Lcom/meta/spatial/toolkit/PlaybackType;"),
        EcsComponent.propertyRef(Animated.class, "track", "getTrack()I"),
        EcsComponent.propertyRef(Animated.class, "animationName", "getAnimationName()Ljava/lang/String;")};
    Companion = new AnimatedInfo(0);
    // The four counts follow the storage slots int, long, float and string. The 3 counts
    // playbackState, playbackType and track, which attributeTypes_ all store as INT. Then come one
    // long (startTime), one float (pausedTime) and one string (animationName).
    attributeTypeCounts_ = new int[]{3, 1, 1, 1};
    attributeKeys_ = new int[]{R.id.animated_start_time, R.id.animated_paused_time, R.id.animated_playback_state, R.id.animated_playback_type, R.id.animated_track, R.id.animated_animation_name};
    // Each index here matches the same index in attributeKeys_. The two enum attributes at indices
    // 2 and 3 are stored as INT, not as a separate enum type.
    int[] types = new int[6];
    types[0] = AttributeType.LONG.ordinal();
    types[1] = AttributeType.FLOAT.ordinal();
    int intOrdinal = AttributeType.INT.ordinal();
    int stringOrdinal = AttributeType.STRING.ordinal();
    types[2] = intOrdinal;
    types[3] = intOrdinal;
    types[4] = intOrdinal;
    types[5] = stringOrdinal;
    attributeTypes_ = types;
    Pair[] metaPairs = new Pair[6];
    Pair[] keyPairs = new Pair[6];
    // This boxed key is reused for the enum map, for keyPairs[2] and for metaPairs[2], so all
    // three always refer to the same key.
    Integer playbackStateKey = R.id.animated_playback_state;
    Pair playbackStatePair = ObjectFactory.pair(playbackStateKey, PlaybackState.class);
    Integer playbackTypeKey = R.id.animated_playback_type;
    // Only the two enum attributes are listed here. Their values are stored as ints, so the enum
    // class is needed to turn a stored value back into a PlaybackState or PlaybackType.
    enumClassesMap_ = MapBuilder.mapWithEntry(playbackTypeKey, PlaybackType.class, playbackStatePair);
    Integer startTimeKey = R.id.animated_start_time;
    keyPairs[0] = ObjectFactory.pair("startTime", startTimeKey);
    Integer pausedTimeKey = R.id.animated_paused_time;
    keyPairs[1] = ObjectFactory.pair("pausedTime", pausedTimeKey);
    keyPairs[2] = ObjectFactory.pair("playbackState", playbackStateKey);
    keyPairs[3] = ObjectFactory.pair("playbackType", playbackTypeKey);
    Integer trackKey = R.id.animated_track;
    keyPairs[4] = ObjectFactory.pair("track", trackKey);
    Integer animationNameKey = R.id.animated_animation_name;
    keyPairs[5] = ObjectFactory.pair("animationName", animationNameKey);
    // Maps each property name to its key, for example "track" to R.id.animated_track. This lets
    // callers look up an attribute by name.
    keyStringToKeyIntMap_ = MapBuilder.mapOf(keyPairs);
    metaPairs[0] = EcsComponent.metaPair(AttrMetaType.LONG, "startTime", startTimeKey);
    metaPairs[1] = EcsComponent.metaPair(AttrMetaType.FLOAT, "pausedTime", pausedTimeKey);
    // The enum attributes share the INT meta type with track, which matches their INT storage type
    // in attributeTypes_.
    AttrMetaType intMetaType = AttrMetaType.INT;
    metaPairs[2] = EcsComponent.metaPair(intMetaType, "playbackState", playbackStateKey);
    metaPairs[3] = EcsComponent.metaPair(intMetaType, "playbackType", playbackTypeKey);
    metaPairs[4] = EcsComponent.metaPair(intMetaType, "track", trackKey);
    metaPairs[5] = EcsComponent.metaPair(AttrMetaType.STRING, "animationName", animationNameKey);
    attrMetaData_ = MapBuilder.mapOf(metaPairs);
    createDefaultInstance = AnimatedFactory.INSTANCE;
    startTimeData = new LongAttributeData(R.id.animated_start_time);
    pausedTimeData = new FloatAttributeData(R.id.animated_paused_time);
    playbackStateData = new EnumAttributeData(R.id.animated_playback_state);
    playbackTypeData = new EnumAttributeData(R.id.animated_playback_type);
    trackData = new IntAttributeData(R.id.animated_track);
    animationNameData = new StringAttributeData(R.id.animated_animation_name);
  }

  /**
   * The delegate helpers do not take their arguments in the same order. LongAttribute and
   * ButtonMask take the id before the value, while floatAttribute and StringAttribute take the
   * value before the id. A swapped argument here mixes up key and value.
   */
  public Animated(long startTime, float pausedTime, PlaybackState playbackState,
      PlaybackType playbackType, int track, String animationName) {
    super();
    startTime$delegate = new LongAttribute(this, "startTime", startTimeId, startTime);
    pausedTime$delegate = EcsComponent.floatAttribute(this, "pausedTime", pausedTime, pausedTimeId);
    playbackState$delegate = new EnumAttribute(this, PlaybackState.class, playbackState, "playbackState", playbackStateId);
    playbackType$delegate = new EnumAttribute(this, PlaybackType.class, playbackType, "playbackType", playbackTypeId);
    track$delegate = new ButtonMask(this, "track", trackId, track);
    animationName$delegate = new StringAttribute(this, "animationName", animationName, animationNameId);
  }

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  @Override
  public boolean getCachable() {
    return cachable;
  }

  @Override
  public int typeID() {
    return id;
  }

  /**
   * Uses these defaults: start time -1, paused time 0, state PLAYING, type LOOP, track 0 and an
   * empty name.
   */
  public Animated() {
    this(-1L, 0.0F, PlaybackState.PLAYING, PlaybackType.LOOP, 0, "");
  }
}
