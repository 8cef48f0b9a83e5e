/*
 * Describes a one-attribute ECS component that stores an int click state under a single key, with
 * static metadata tables for that attribute and a Companion descriptor built once in the static
 * block. The constructor binds an attribute delegate to the new instance under the same key and
 * name the tables use.
 */
package com.meta.spatial.toolkit;

import app.scene.AttrMetaType;
import app.scene.AttributeType;
import app.scene.ButtonMask;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import scene.IntArrays;
import app.scene.IntAttributeData;
import app.scene.MapBuilder;
import app.scene.PanelClickStateDescriptor;
import app.scene.PanelClickStateFactory;
import app.scene.Preconditions;
import scene.PropertyReference;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PanelClickState extends EcsComponent {
    public boolean cachable = Config.CB_EnableCaching;

    public static final PanelClickStateDescriptor Companion;
    public static final int clickStateInternalId = R.id.panel_click_state_click_state_internal;

    public static final int id = R.id.panel_click_state_class;
    public static final PropertyReference[] $$delegatedProperties;
    public final ButtonMask clickStateInternal$delegate;
    public static final int[] attributeTypeCounts_;
    public static final int[] attributeKeys_ = {R.id.panel_click_state_click_state_internal};
    public static final int[] attributeTypes_ = EcsComponent.ordinalArray(AttributeType.INT);
    /**
     * Empty because the only attribute is an int, not an enum.
     */
    public static final Map enumClassesMap_ = Preconditions.emptyMap();
    /**
     * The string here must equal the name the constructor passes to the delegate.
     */
    public static final Map keyStringToKeyIntMap_ = MapBuilder.singletonMap("clickStateInternal", Integer.valueOf(R.id.panel_click_state_click_state_internal));
    public static final Map attrMetaData_ = EcsComponent.singletonPairMap(AttrMetaType.INT, "clickStateInternal", Integer.valueOf(R.id.panel_click_state_click_state_internal));
    public static final Function0 createDefaultInstance = PanelClickStateFactory.INSTANCE;
    public static final IntAttributeData clickStateInternalData = new IntAttributeData(R.id.panel_click_state_click_state_internal);

    static {
        $$delegatedProperties = EcsComponent.createPropertyReferences(PanelClickState.class, "clickStateInternal", "getClickStateInternal()I");
        Companion = new PanelClickStateDescriptor(0);
        int[] counts = IntArrays.newTypeCounts();
        int lastCount = counts[3];
        // Slot 0 is 1 for the single INT attribute; the other three slots are cleared so nothing
        // left by newTypeCounts survives.
        counts[0] = 1;
        counts[1] = 0;
        counts[2] = 0;
        counts[3] = 0;
        attributeTypeCounts_ = counts;
    }

    public PanelClickState() {
        // A fresh click state starts at 0.
        this(0);
    }

    public PanelClickState(int clickStateInternal) {
        // The int value is held in a ButtonMask delegate, the same holder Panel uses for its int
        // registration id.
        this.clickStateInternal$delegate = new ButtonMask(this, "clickStateInternal", clickStateInternalId, clickStateInternal);
    }

    @Override
    public final boolean getCachable() {
        return this.cachable;
    }

    @Override
    public final int typeID() {
        // Every instance reports the same class key, R.id.panel_click_state_class.
        return id;
    }

    @Override
    public final ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
