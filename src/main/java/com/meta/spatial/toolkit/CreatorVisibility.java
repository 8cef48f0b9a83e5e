/*
 * An ECS component with one enum attribute, state, which defaults to CREATOR_ONLY_VISIBLE. The
 * constructor wraps the value in an attribute delegate keyed by stateId. The static tables list
 * that single attribute as INT storage, map its id to CreatorVisibilityState and its name "state"
 * to its id, for the component system to read.
 */
package com.meta.spatial.toolkit;

import app.scene.VectorFactory;
import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.Capacity;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.CreatorVisibilityDescriptor;
import app.scene.CreatorVisibilityFactory;
import scene.DelegatedProperty;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import app.scene.EnumAttributeData;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CreatorVisibility extends EcsComponent {
  public boolean cachable = Config.CB_EnableCaching;

  @Override
  public final boolean getCachable() {
    return cachable;
  }

  public final EnumAttribute state$delegate;

  public CreatorVisibility() {
    this(CreatorVisibilityState.CREATOR_ONLY_VISIBLE);
  }

  public CreatorVisibility(CreatorVisibilityState state) {
    // The delegate receives the enum class so the stored value can be turned back into a
    // CreatorVisibilityState.
    this.state$delegate = new EnumAttribute(this, CreatorVisibilityState.class, state, "state", stateId);
  }

  public static final int id = R.id.creator_visibility_class;
  public static final int stateId = R.id.creator_visibility_state;
  public static final DelegatedProperty[] $$delegatedProperties = EcsComponent.singlePropertyRefs(CreatorVisibility.class, "state", "getState()Lcom/meta/spatial/toolkit/CreatorVisibilityState;");

  @Override
  public final int typeID() {
    return id;
  }

  public static final CreatorVisibilityDescriptor Companion = new CreatorVisibilityDescriptor(0);

  @Override
  public final ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  public static final int[] attributeTypeCounts_;

  static {
    // The code writes slots 0 to 3, so the array must have at least four entries.
    int[] counts = VectorFactory.newIntArray();
    int last = counts[3];
    // Slot 0 counts INT-stored attributes, and the single enum attribute is stored as INT.
    counts[0] = 1;
    counts[1] = 0;
    counts[2] = 0;
    counts[3] = 0;
    attributeTypeCounts_ = counts;
  }

  public static final int[] attributeKeys_ = new int[]{R.id.creator_visibility_state};

  /**
   * Agrees with counts[0] being 1.
   */
  public static final int[] attributeTypes_ = EcsComponent.attributeTypesOf(AttributeType.INT);

  /**
   * Lets the stored INT for state be mapped back to CreatorVisibilityState.
   */
  public static final Map enumClassesMap_ = Capacity.createMap(R.id.creator_visibility_state, CreatorVisibilityState.class);
  public static final Map keyStringToKeyIntMap_ = Capacity.createMap("state", R.id.creator_visibility_state);

  public static final Map attrMetaData_ = EcsComponent.attrMetaDataOf(AttrMetaType.INT, "state", R.id.creator_visibility_state);

  public static final Function0 createDefaultInstance = CreatorVisibilityFactory.INSTANCE;

  /**
   * Typed handle for reading or writing state through the component system.
   */
  public static final EnumAttributeData stateData = new EnumAttributeData(R.id.creator_visibility_state);
}
