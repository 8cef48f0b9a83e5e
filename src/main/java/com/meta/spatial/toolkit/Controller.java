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

/**
 * Component that keeps a controller's input state as seven attributes, each registered under its
 * own id so the component descriptor and the maps below can find it.
 */
public final class Controller extends EcsComponent {
  public boolean cachable = Config.CB_EnableCaching;

  @Override
  public boolean getCachable() {
    return cachable;
  }

  public final ButtonMask buttonState$delegate;

  public final ButtonMask changedButtons$delegate;

  public final BooleanAttribute isActive$delegate;

  public final EnumAttribute type$delegate;

  public final BooleanAttribute directTouchEnabled$delegate;

  public final ButtonMask directTouchButtonState$delegate;

  public final BooleanAttribute laserEnabled$delegate;

  // true when the given button was down before and changed to up
  public final boolean isReleased(int button) {
    // A button counts as released when its bit is set in changedButtons and clear in buttonState.
    // Example: button 0b100, buttonState 0b001, changedButtons 0b101 gives ~0b001 & 0b101 = 0b100,
    // then & 0b100 = 0b100. The button argument may hold several bits, and any one released bit
    // makes the result nonzero.
    return StringUtils.toBoolean(button & (~ButtonMask.getValue(buttonState$delegate) & ButtonMask.getValue(changedButtons$delegate)));
  }

  public Controller() {
    // Defaults are no buttons down, no changes, inactive, CONTROLLER type, direct touch off, no
    // direct-touch buttons, and laser on.
    this(0, 0, false, ControllerType.CONTROLLER, false, 0, true);
  }

  public Controller(int buttonState, int changedButtons, boolean isActive, ControllerType type, boolean directTouchEnabled, int directTouchButtonState, boolean laserEnabled) {
    super();
    // Index 3 is the zero-based position of type in the parameter list, so a null type is reported
    // against that parameter.
    Preconditions.checkNotNullParameter(type, 3);
    this.buttonState$delegate = new ButtonMask(this, "buttonState", buttonStateId, buttonState);
    this.changedButtons$delegate = new ButtonMask(this, "changedButtons", changedButtonsId, changedButtons);
    this.isActive$delegate = new BooleanAttribute(this, "isActive", isActiveId, isActive);
    this.type$delegate = new EnumAttribute(this, ControllerType.class, type, "type", typeId);
    this.directTouchEnabled$delegate = new BooleanAttribute(this, "directTouchEnabled", directTouchEnabledId, directTouchEnabled);
    this.directTouchButtonState$delegate = new ButtonMask(this, "directTouchButtonState", directTouchButtonStateId, directTouchButtonState);
    this.laserEnabled$delegate = new BooleanAttribute(this, "laserEnabled", laserEnabledId, laserEnabled);
  }

  /**
   * Each attribute id is repeated as a literal in attributeKeys_, the maps and the Data fields
   * below. Changing one here means changing every copy.
   */
  public static final int buttonStateId = 2131296392;
  public static final int changedButtonsId = 2131296393;
  public static final int id = 2131296394;
  public static final int directTouchButtonStateId = 2131296395;
  public static final int directTouchEnabledId = 2131296396;
  public static final int isActiveId = 2131296397;
  public static final int laserEnabledId = 2131296398;
  public static final int typeId = 2131296399;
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

  public static final ControllerDescriptor Companion = new ControllerDescriptor(0);

  @Override
  public ComponentDescriptor companionUnsafe() {
    return Companion;
  }

  /**
   * All seven attributes are counted in the first slot, because attributeTypes_ lists every one of
   * them as INT, including the booleans and the enum.
   */
  public static final int[] attributeTypeCounts_ = {7, 0, 0, 0};
  /**
   * Index i here pairs with index i in attributeTypes_. The order follows the attribute
   * declarations, not the numeric order of the ids.
   */
  public static final int[] attributeKeys_ = {2131296392, 2131296393, 2131296397, 2131296399, 2131296396, 2131296395, 2131296398};
  public static final int[] attributeTypes_ = {AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal(), AttributeType.INT.ordinal()};
  /**
   * Only type is an enum, so its key is the only one mapped to an enum class.
   */
  public static final Map enumClassesMap_ = Capacity.createMap(2131296399, ControllerType.class);
  public static final Map keyStringToKeyIntMap_ = MapBuilder.mapOf(new Pair[]{ObjectFactory.newPair("buttonState", 2131296392), ObjectFactory.newPair("changedButtons", 2131296393), ObjectFactory.newPair("isActive", 2131296397), ObjectFactory.newPair("type", 2131296399), ObjectFactory.newPair("directTouchEnabled", 2131296396), ObjectFactory.newPair("directTouchButtonState", 2131296395), ObjectFactory.newPair("laserEnabled", 2131296398)});

  public static final Map attrMetaData_ = MapBuilder.mapOf(new Pair[]{EcsComponent.createNestedPair(AttrMetaType.INT, "buttonState", 2131296392), EcsComponent.createNestedPair(AttrMetaType.INT, "changedButtons", 2131296393), EcsComponent.createNestedPair(AttrMetaType.INT, "isActive", 2131296397), EcsComponent.createNestedPair(AttrMetaType.INT, "type", 2131296399), EcsComponent.createNestedPair(AttrMetaType.INT, "directTouchEnabled", 2131296396), EcsComponent.createNestedPair(AttrMetaType.INT, "directTouchButtonState", 2131296395), EcsComponent.createNestedPair(AttrMetaType.INT, "laserEnabled", 2131296398)});

  public static final Function0 createDefaultInstance = ControllerFactory.INSTANCE;

  /**
   * Typed handles for each attribute, keyed by the same ids as the constructor registrations.
   */
  public static final IntAttributeData buttonStateData = new IntAttributeData(2131296392);
  public static final IntAttributeData changedButtonsData = new IntAttributeData(2131296393);
  public static final BooleanAttributeData isActiveData = new BooleanAttributeData(2131296397);
  public static final EnumAttributeData typeData = new EnumAttributeData(2131296399);
  public static final BooleanAttributeData directTouchEnabledData = new BooleanAttributeData(2131296396);
  public static final IntAttributeData directTouchButtonStateData = new IntAttributeData(2131296395);
  public static final BooleanAttributeData laserEnabledData = new BooleanAttributeData(2131296398);
}
