/*
 * Describes the PanelDimensions component through ComponentDescriptor by forwarding the id, keys,
 * types, type counts and default factory to PanelDimensions' static members. The defaults come
 * from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.PanelDimensions;

import kotlin.jvm.functions.Function0;

/**
 * The class is not final, but each getter is, so a subclass can add members yet cannot change what
 * these return.
 */
public class PanelDimensionsDescriptor implements ComponentDescriptor
{
    public PanelDimensionsDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return PanelDimensions.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return PanelDimensions.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return PanelDimensions.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return PanelDimensions.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return PanelDimensions.id;
    }

    public PanelDimensionsDescriptor(int marker) {}
}
