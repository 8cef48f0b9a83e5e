/*
 * Describes the Panel component to ComponentDescriptor users. The id, keys, types, type counts and
 * default factory are read from Panel's static fields, and the defaults from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Panel;

import kotlin.jvm.functions.Function0;

public final class PanelDescriptor implements ComponentDescriptor
{
    public PanelDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Panel.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Panel.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Panel.attributeTypes_;
    }
    
    /**
     * ComponentDescriptor's default getDependencies returns this same array.
     */
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return Panel.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Panel.id;
    }

    public PanelDescriptor(int marker) {}
}
