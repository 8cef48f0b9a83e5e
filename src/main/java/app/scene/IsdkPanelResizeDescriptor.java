package app.scene;

import com.meta.spatial.isdk.IsdkPanelResize;

import kotlin.jvm.functions.Function0;

/**
 * Reads IsdkPanelResize's static fields by their short names: keys come from A0C, type counts from
 * A0D, types from A0E and the factory from A0B.
 */
public final class IsdkPanelResizeDescriptor implements ComponentDescriptor
{
    public IsdkPanelResizeDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return IsdkPanelResize.A0C;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkPanelResize.A0D;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return IsdkPanelResize.A0E;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkPanelResize.A0B;
    }
    
    @Override
    public final int getId() {
        return IsdkPanelResize.id;
    }

    /**
     * The argument is unused.
     */
    public IsdkPanelResizeDescriptor(int marker) {}
}
