/*
 * Describes the PanelClickState component through ComponentDescriptor. Each getter forwards to a
 * static member of PanelClickState except getAttributeDefaults, which asks ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.PanelClickState;

import kotlin.jvm.functions.Function0;

public final class PanelClickStateDescriptor implements ComponentDescriptor
{
    public PanelClickStateDescriptor() {}

    /**
     * Returns PanelClickState's static array itself rather than a copy, so writing into it changes
     * it for every caller.
     */
    @Override
    public final int[] getAttributeKeys() {
        return PanelClickState.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return PanelClickState.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return PanelClickState.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return PanelClickState.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return PanelClickState.id;
    }

    public PanelClickStateDescriptor(int marker) {}
}
