/*
 * Defines an entity component with one boolean attribute, isVisible, held in a BooleanAttribute
 * delegate created by the constructor; the no-argument constructor sets it to true. Static tables
 * describe that single attribute for EcsComponent: its key id, counts per attribute type, type
 * ordinals and name-to-key maps, all keyed by R.id.visible_is_visible, while typeID returns
 * R.id.visible_class.
 */
package com.meta.spatial.toolkit;

import app.scene.BooleanAttribute;
import app.scene.BooleanAttributeData;
import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.Capacity;
import app.scene.Config;
import app.scene.ComponentDescriptor;
import app.scene.EcsComponent;
import app.scene.Preconditions;
import scene.PropertyReference;
import app.scene.VectorFactory;
import app.scene.VisibleDescriptor;
import app.scene.VisibleFactory;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Visible extends EcsComponent {
  public final BooleanAttribute isVisible$delegate;

  @Override
  public boolean getCachable() {
    return this.cachable;
  }

  /**
   * Read from Config.CB_EnableCaching when each instance is created, and returned by getCachable.
   */
  public boolean cachable = Config.CB_EnableCaching;

  public static final int isVisibleId = R.id.visible_is_visible;
  public static final Function0 createDefaultInstance = VisibleFactory.INSTANCE;
  public static final BooleanAttributeData isVisibleData = new BooleanAttributeData(R.id.visible_is_visible);

  public static final VisibleDescriptor Companion;

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  public static final PropertyReference[] $$delegatedProperties = EcsComponent.createPropertyReferences(Visible.class, "isVisible", "isVisible()Z");

  /**
   * The static block below writes indexes 0 to 3, so the array from createIntArray must have at
   * least four slots.
   */
  public static final int[] attributeTypeCounts_ = VectorFactory.createIntArray();

  static {
    // One attribute of the first type, none of the others.
    attributeTypeCounts_[0] = 1;
    attributeTypeCounts_[1] = 0;
    attributeTypeCounts_[2] = 0;
    attributeTypeCounts_[3] = 0;
  }

  public static final int[] attributeKeys_ = new int[] {isVisibleId};
  /**
   * Lines up by index with attributeKeys_: the key at index 0 is recorded with type INT, and the
   * metadata map below also uses INT for this boolean.
   */
  public static final int[] attributeTypes_ = EcsComponent.ordinalArray(AttributeType.INT);
  public static final Map enumClassesMap_ = Preconditions.emptyMap();
  public static final Map keyStringToKeyIntMap_ = Capacity.createMap("isVisible", isVisibleId);
  public static final Map attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.INT, "isVisible", isVisibleId);
  public static final int id = R.id.visible_class;

  @Override
  public int typeID() {
    return id;
  }

  public Visible(boolean z) {
    this.isVisible$delegate = new BooleanAttribute(this, "isVisible", isVisibleId, z);
  }

  static {
    Companion = new VisibleDescriptor(0);
  }

  public Visible() {
    this(true);
  }
}
