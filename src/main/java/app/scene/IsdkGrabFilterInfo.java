/*
 * Adapts the IsdkGrabFilter component to ComponentDescriptor by returning its attributeIds,
 * dataSizes, valueTypes, id and factory as keys, type counts, types, id and default creator.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkGrabFilter;

import kotlin.jvm.functions.Function0;

public final class IsdkGrabFilterInfo implements ComponentDescriptor {
    public IsdkGrabFilterInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Hands back the shared static array, so any write through it is visible everywhere.
        return IsdkGrabFilter.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkGrabFilter.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkGrabFilter.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkGrabFilter.factory;
    }

    @Override
    public final int getId() {
        return IsdkGrabFilter.id;
    }

    /**
     * Ignores its int argument.
     */
    public IsdkGrabFilterInfo(int i) {
    }
}
