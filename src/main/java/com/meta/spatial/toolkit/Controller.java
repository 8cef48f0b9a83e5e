/*
 * An ECS component that holds a controller's input state in seven attributes: three button
 * bitmasks, an active flag, a controller type, a direct-touch flag and a laser flag. The
 * constructor builds one attribute delegate for each value, keyed by a static R.id attribute id.
 * The static tables below describe the same seven attributes in the same order for the component
 * system: keys, storage types, enum classes, name-to-id and metadata maps, and typed Data handles.
 * isReleased reads two of the masks together to find buttons that have just gone up.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.BooleanAttribute;
import app.scene.BooleanAttributeData;
import app.scene.ButtonMask;
import app.scene.Capacity;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.ControllerDescriptor;
import app.scene.ControllerFactory;
import scene.DelegatedProperty;
import app.scene.EcsComponent;
import app.scene.EnumAttribute;
import app.scene.EnumAttributeData;
import app.scene.IntAttributeData;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.StringUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class Controller extends EcsComponent {
  /**
   * Starts from Config.CB_EnableCaching, but it is public and can be changed per instance;
   * getCachable reports the current value.
   */
  public boolean cachable = Config.CB_EnableCaching;

  @Override
  public boolean getCachable() {
    return cachable;
  }

  /**
   * A set bit means that button is down, which is how isReleased reads it.
   */
  public final ButtonMask buttonState$delegate;

  /**
   * A set bit means that button's state changed. isReleased pairs this mask with buttonState.
   */
  public final ButtonMask changedButtons$delegate;

  public final BooleanAttribute isActive$delegate;

  public final EnumAttribute type$delegate;

  public final BooleanAttribute directTouchEnabled$delegate;

  public final ButtonMask directTouchButtonState$delegate;

  public final BooleanAttribute laserEnabled$delegate;

  // true when the given button was down before and changed to up
  public final boolean isReleased(int button) {
    // A bit of button survives only where it is clear in buttonState and set in changedButtons.
    // For example, button 0b100 with state 0b001 and changed 0b101 gives 0b100, a release. With
    // state 0b101 the result is 0. A mask with several bits counts as released when any one of
    // them is.
    return StringUtils.toBoolean(button & (~ButtonMask.getValue(buttonState$delegate) & ButtonMask.getValue(changedButtons$delegate)));
  }

  public Controller() {
    // Defaults: both masks and the direct-touch mask are 0, the controller is inactive, the type
    // is CONTROLLER, direct touch is off and the laser is on.
    this(0, 0, false, ControllerType.CONTROLLER, false, 0, true);
  }

  public Controller(int buttonState, int changedButtons, boolean isActive, ControllerType type, boolean directTouchEnabled, int directTouchButtonState, boolean laserEnabled) {
    super();
    // 3 is the zero-based position of type among the parameters. It is checked before any delegate
    // is built.
    Preconditions.checkNotNullParameter(type, 3);
    // Each property name passed here must match its entry in keyStringToKeyIntMap_ and
    // $$delegatedProperties, or lookups by name will miss.
    this.buttonState$delegate = new ButtonMask(this, "buttonState", buttonStateId, buttonState);
    this.changedButtons$delegate = new ButtonMask(this, "changedButtons", changedButtonsId, changedButtons);
    this.isActive$delegate = new BooleanAttribute(this, "isActive", isActiveId, isActive);
    this.type$delegate = new EnumAttribute(this, ControllerType.class, type, "type", typeId);
    this.directTouchEnabled$delegate = new BooleanAttribute(this, "directTouchEnabled", directTouchEnabledId, directTouchEnabled);
    this.directTouchButtonState$delegate = new ButtonMask(this, "directTouchButtonState", directTouchButtonStateId, directTouchButtonState);
    this.laserEnabled$delegate = new BooleanAttribute(this, "laserEnabled", laserEnabledId, laserEnabled);
  }

  /**
   * Each attribute id is repeated by its R.id name in attributeKeys_, the maps and the Data fields
   * below. Changing one here means changing every copy.
   */
  public static final int buttonStateId = R.id.controller_button_state;
  public static final int changedButtonsId = R.id.controller_changed_buttons;
  /**
   * Component type id returned by typeID. It is separate from the per-attribute ids.
   */
  public static final int id = R.id.controller_class;
  public static final int directTouchButtonStateId = R.id.controller_direct_touch_button_state;
  public static final int directTouchEnabledId = R.id.controller_direct_touch_enabled;
  public static final int isActiveId = R.id.controller_is_active;
  public static final int laserEnabledId = R.id.controller_laser_enabled;
  public static final int typeId = R.id.controller_type;
  /**
   * Getter signatures for the seven delegated properties, in the same order as the constructor and
   * attributeKeys_.
   */
  public static final DelegatedProperty[] $$delegatedProperties = {
      EcsComponent.propertyRef(Controller.class, "buttonState", "getButtonState()I"),
      EcsComponent.propertyRef(Controller.class, "changedButtons", "getChangedButtons()I"),
      EcsComponent.propertyRef(Controller.class, "isActive", "isActive()Z"),
      EcsComponent.propertyRef(Controller.class, "type", "getType()Lcom/meta/spatial/toolkit/ControllerType;"),
      EcsComponent.propertyRef(Controller.class, "directTouchEnabled", "getDirectTouchEnabled()Z"),
      EcsComponent.propertyRef(Controller.class, "directTouchButtonState", "getDirectTouchButtonState()I"),
      EcsComponent.propertyRef(Controller.class, "laserEnabled", "getLaserEnabled()Z")
  };

  @Override
  public int typeID() {
    return id;
  }

  /**
   * Shared descriptor for the component type. companionUnsafe returns this same instance.
   */
  public static final ControllerDescriptor Companion = new ControllerDescriptor(0);

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  /**
   * All seven attributes are counted in the first slot, because attributeTypes_ lists every one as
   * INT.
   */
  public static final int[] attributeTypeCounts_ = {7, 0, 0, 0};
  public static final int[] attributeKeys_ = {R.id.controller_button_state, R.id.controller_changed_buttons, R.id.controller_is_active, R.id.controller_type, R.id.controller_direct_touch_enabled, R.id.controller_direct_touch_button_state, R.id.controller_laser_enabled};
  /**
   * The boolean flags and the enum type are stored as INT as well, so the type count stays 7 in a
   * single slot.
   */
  public static final int[] attributeTypes_ = {AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal()};
  /**
   * type is the only enum attribute, so it is the only id mapped to its enum class.
   */
  public static final Map enumClassesMap_ = Capacity.createMap(R.id.controller_type, ControllerType.class);
  public static final Map keyStringToKeyIntMap_ = MapBuilder.mapOf(new Pair[]{ObjectFactory.newPair("buttonState", R.id.controller_button_state), ObjectFactory.newPair("changedButtons", R.id.controller_changed_buttons), ObjectFactory.newPair("isActive", R.id.controller_is_active), ObjectFactory.newPair("type", R.id.controller_type), ObjectFactory.newPair("directTouchEnabled", R.id.controller_direct_touch_enabled), ObjectFactory.newPair("directTouchButtonState", R.id.controller_direct_touch_button_state), ObjectFactory.newPair("laserEnabled", R.id.controller_laser_enabled)});

  /**
   * Metadata marks every attribute as INT, which agrees with attributeTypes_.
   */
  public static final Map attrMetaData_ = MapBuilder.mapOf(new Pair[]{EcsComponent.createNestedPair(AttrMetaType.INT, "buttonState", R.id.controller_button_state), EcsComponent.createNestedPair(AttrMetaType.INT, "changedButtons", R.id.controller_changed_buttons), EcsComponent.createNestedPair(AttrMetaType.INT, "isActive", R.id.controller_is_active), EcsComponent.createNestedPair(AttrMetaType.INT, "type", R.id.controller_type), EcsComponent.createNestedPair(AttrMetaType.INT, "directTouchEnabled", R.id.controller_direct_touch_enabled), EcsComponent.createNestedPair(AttrMetaType.INT, "directTouchButtonState", R.id.controller_direct_touch_button_state), EcsComponent.createNestedPair(AttrMetaType.INT, "laserEnabled", R.id.controller_laser_enabled)});

  /**
   * Factory the component system can call to get a default Controller.
   */
  public static final Function0 createDefaultInstance = ControllerFactory.INSTANCE;

  /**
   * Data handles are typed by each value's Java kind: Int for the masks, Boolean for the flags,
   * Enum for type. Storage is INT for all of them.
   */
  public static final IntAttributeData buttonStateData = new IntAttributeData(R.id.controller_button_state);
  public static final IntAttributeData changedButtonsData = new IntAttributeData(R.id.controller_changed_buttons);
  public static final BooleanAttributeData isActiveData = new BooleanAttributeData(R.id.controller_is_active);
  public static final EnumAttributeData typeData = new EnumAttributeData(R.id.controller_type);
  public static final BooleanAttributeData directTouchEnabledData = new BooleanAttributeData(R.id.controller_direct_touch_enabled);
  public static final IntAttributeData directTouchButtonStateData = new IntAttributeData(R.id.controller_direct_touch_button_state);
  public static final BooleanAttributeData laserEnabledData = new BooleanAttributeData(R.id.controller_laser_enabled);
}
