/*
 * Defines a component holding two integer attributes, the current microgesture state and the
 * changed microgestures, each backed by a ButtonMask delegate. Field initializers and two static
 * blocks, run in textual order, build the counts, key, type, name and metadata tables and one data
 * object per attribute. The two-argument constructor sets both starting values, and typeID and
 * companionUnsafe return the shared id and descriptor.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ButtonMask;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.IntAttributeData;
import app.scene.KProperty;
import app.scene.MapBuilder;
import app.scene.MicrogesturesDescriptor;
import app.scene.MicrogesturesFactory;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.VectorFactory;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Microgestures extends EcsComponent {
   public static final int changedMicrogesturesId = R.id.microgestures_changed_microgestures;
   public static final int id = R.id.microgestures_class;
   public static final int microgestureStateId = R.id.microgestures_microgesture_state;
   /**
    * Per-instance and writable, starting from Config.CB_EnableCaching.
    */
   public boolean cachable = Config.CB_EnableCaching;
   public final ButtonMask microgestureState$delegate;
   public final ButtonMask changedMicrogestures$delegate;

   public static final KProperty[] $$delegatedProperties = new KProperty[]{EcsComponent.createPropertyReference(Microgestures.class, "microgestureState", "getMicrogestureState()I"), EcsComponent.createPropertyReference(Microgestures.class, "changedMicrogestures", "getChangedMicrogestures()I")};
   public static final MicrogesturesDescriptor Companion = new MicrogesturesDescriptor(0);
   public static final int[] attributeTypeCounts_;

   static {
      // createIntArray must give at least four slots. Slot 0 holds 2 because both attributes are
      // INT, and the other slots are set to 0.
      int[] counts = VectorFactory.createIntArray();
      int lastCount = counts[3];
      counts[0] = 2;
      counts[1] = 0;
      counts[2] = 0;
      counts[3] = 0;
      attributeTypeCounts_ = counts;
   }

   public static final int[] attributeKeys_ = new int[]{R.id.microgestures_microgesture_state, R.id.microgestures_changed_microgestures};
   public static final int[] attributeTypes_ = new int[]{AttributeType.INT.ordinal(), AttributeType.INT.ordinal()};
   public static final Map enumClassesMap_;
   public static final Map keyStringToKeyIntMap_;
   public static final Map attrMetaData_;
   public static final Function0 createDefaultInstance;
   public static final IntAttributeData microgestureStateData;
   public static final IntAttributeData changedMicrogesturesData;

   /**
    * Arguments are the starting state and changed values, in that order; ButtonMask takes the id
    * before the value.
    */
   public Microgestures(int microgestureState, int changedMicrogestures) {
      int microgestureStateId = Microgestures.microgestureStateId;
      this.microgestureState$delegate = new ButtonMask(this, "microgestureState", microgestureStateId, microgestureState);
      int changedMicrogesturesId = Microgestures.changedMicrogesturesId;
      this.changedMicrogestures$delegate = new ButtonMask(this, "changedMicrogestures", changedMicrogesturesId, changedMicrogestures);
   }

   @Override
   public ComponentDescriptor companionUnsafe() {
      return Companion;
   }

   @Override
   public boolean getCachable() {
      return this.cachable;
   }

   @Override
   public int typeID() {
      return id;
   }

   /**
    * The default instance has no microgestures and no changes.
    */
   public Microgestures() {
      this(0, 0);
   }

   static {
      // Neither attribute is enum-backed, so the enum map is empty.
      enumClassesMap_ = Preconditions.emptyMap();
      Pair statePair = ObjectFactory.pairOf("microgestureState", R.id.microgestures_microgesture_state);
      // mapOfTwo takes changedMicrogestures as a bare key and value, then the state pair.
      keyStringToKeyIntMap_ = MapBuilder.mapOfTwo("changedMicrogestures", R.id.microgestures_changed_microgestures, statePair);
      // pairMapOf applies one AttrMetaType to both names, which fits only while both attributes
      // stay INT. A non-INT attribute would need its own entry, built with createNestedPair as in
      // the other components.
      attrMetaData_ = EcsComponent.pairMapOf(AttrMetaType.INT, "microgestureState", R.id.microgestures_microgesture_state, "changedMicrogestures", R.id.microgestures_changed_microgestures);
      createDefaultInstance = MicrogesturesFactory.INSTANCE;
      // The data objects are keyed by the same ids as attributeKeys_.
      microgestureStateData = new IntAttributeData(R.id.microgestures_microgesture_state);
      changedMicrogesturesData = new IntAttributeData(R.id.microgestures_changed_microgestures);
   }
}
