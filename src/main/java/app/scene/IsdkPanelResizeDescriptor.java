/*
 * Lets code that works through ComponentDescriptor handle the IsdkPanelResize component. Each
 * getter forwards to a static member of IsdkPanelResize except getAttributeDefaults, which asks
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelResize;

import kotlin.jvm.functions.Function0;

/**
 * Reads IsdkPanelResize's static fields: keys from attributeIds, type counts from dataSizes, types
 * from valueTypes and the factory from factory.
 */
public final class IsdkPanelResizeDescriptor implements ComponentDescriptor
{
    public IsdkPanelResizeDescriptor() {}

    /**
     * This is IsdkPanelResize's own static array, so all callers share it, and writing into it
     * changes it for everyone.
     */
    @Override
    public final int[] getAttributeKeys() {
        return IsdkPanelResize.attributeIds;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkPanelResize.dataSizes;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return IsdkPanelResize.valueTypes;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkPanelResize.factory;
    }
    
    @Override
    public final int getId() {
        return IsdkPanelResize.id;
    }

    public IsdkPanelResizeDescriptor(int marker) {}
}
