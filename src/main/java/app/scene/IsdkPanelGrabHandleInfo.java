/*
 * Presents the IsdkPanelGrabHandle component through ComponentDescriptor, using attributeIds as
 * the keys, dataSizes as the type counts, valueTypes as the types and factory as the default
 * creator; VectorFactory supplies the defaults.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelGrabHandle;

import kotlin.jvm.functions.Function0;

public final class IsdkPanelGrabHandleInfo implements ComponentDescriptor {
    public IsdkPanelGrabHandleInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The shared static array is handed out as is, so writes to it affect every reader.
        return IsdkPanelGrabHandle.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkPanelGrabHandle.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkPanelGrabHandle.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkPanelGrabHandle.factory;
    }

    @Override
    public final int getId() {
        return IsdkPanelGrabHandle.id;
    }

    /**
     * The int argument is ignored.
     */
    public IsdkPanelGrabHandleInfo(int i) {
    }
}
