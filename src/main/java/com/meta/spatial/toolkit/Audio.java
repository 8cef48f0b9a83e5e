/*
 * Audio is an ECS component that holds a sound reference as a string together with a float volume.
 * The static block defines the two-attribute schema shared by all instances: keys, storage types,
 * counts, name and metadata maps, and one data accessor per key. The constructor creates one
 * delegate per attribute bound to this component. The raw integer keys are written out again in
 * several places and must stay equal to audioId and volumeId.
 */
package com.meta.spatial.toolkit;

import app.scene.AudioFactory;
import app.scene.AudioInfo;
import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.Config;
import app.scene.ComponentDescriptor;
import app.scene.EcsComponent;
import app.scene.FloatAttributeData;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.PropertyRef;
import app.scene.FloatAttribute;
import app.scene.StringAttribute;
import app.scene.StringAttributeData;
import app.scene.VectorFactory;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Audio extends app.scene.EcsComponent {
  /**
   * These literal values are repeated in attributeKeys_, in the key maps and in the data accessors
   * below. Changing one of them means changing every copy.
   */
  public static final int audioId = 2131296329;

  public static final int id = 2131296330;

  public static final int volumeId = 2131296331;

  public static final PropertyRef[] $$delegatedProperties;

  public static final AudioInfo Companion;

  public static final int[] attributeTypeCounts_;

  public static final int[] attributeKeys_;

  public static final int[] attributeTypes_;

  public static final Map enumClassesMap_;

  public static final Map keyStringToKeyIntMap_;

  public static final Map attrMetaData_;

  public static final Function0 createDefaultInstance;

  public static final StringAttributeData audioData;

  public static final FloatAttributeData volumeData;

  public boolean cachable = Config.CB_EnableCaching;

  public final StringAttribute audio$delegate;

  public final FloatAttribute volume$delegate;

  static {
    $$delegatedProperties = new PropertyRef[]{
        EcsComponent.propertyRef(Audio.class, "audio", "getAudio()Ljava/lang/String;"),
        EcsComponent.propertyRef(Audio.class, "volume", "getVolume()F")};
    Companion = new AudioInfo(0);
    // Slot 2 counts the one float (volume) and slot 3 the one string (audio). This follows the
    // same int, long, float, string slot order as the other components.
    int[] counts = VectorFactory.newAttributeCounts();
    int lastCount = counts[3];
    counts[0] = 0;
    counts[1] = 0;
    counts[2] = 1;
    counts[3] = 1;
    attributeTypeCounts_ = counts;
    attributeKeys_ = new int[]{2131296329, 2131296331};
    attributeTypes_ = new int[]{AttributeType.STRING.ordinal(), AttributeType.FLOAT.ordinal()};
    // The map is empty because neither attribute is an enum.
    enumClassesMap_ = Preconditions.emptyMap();
    Integer audioKey = 2131296329;
    Pair audioPair = ObjectFactory.pair("audio", audioKey);
    Integer volumeKey = 2131296331;
    // Maps "audio" and "volume" to their keys, so each attribute can be looked up by name.
    keyStringToKeyIntMap_ = MapBuilder.mapWithEntry("volume", volumeKey, audioPair);
    Pair audioMetaPair = EcsComponent.metaPair(AttrMetaType.STRING, "audio", audioKey);
    // Each key is paired with its meta type and name: STRING for audio and FLOAT for volume.
    attrMetaData_ = MapBuilder.mapWithEntry(volumeKey, ObjectFactory.pair(AttrMetaType.FLOAT, "volume"), audioMetaPair);
    createDefaultInstance = AudioFactory.INSTANCE;
    audioData = new StringAttributeData(2131296329);
    volumeData = new FloatAttributeData(2131296331);
  }

  /**
   * The delegates are created in the same order as attributeKeys_: audio, then volume.
   */
  public Audio(String audio, float volume) {
    super();
    audio$delegate = new StringAttribute(this, "audio", audio, audioId);
    volume$delegate = EcsComponent.floatAttribute(this, "volume", volume, volumeId);
  }

  @Override
  public final ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  @Override
  public final boolean getCachable() {
    return cachable;
  }

  @Override
  public final int typeID() {
    return id;
  }

  /**
   * The defaults are an empty audio string and volume 1.0.
   */
  public Audio() {
    this("", 1.0F);
  }
}
