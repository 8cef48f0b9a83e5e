/*
 * Maps the IsdkPanelDimensions component onto ComponentDescriptor: attributeIds become the keys,
 * dataSizes the type counts, valueTypes the types and factory the default-instance creator, with
 * the defaults built by VectorFactory.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelDimensions;

import kotlin.jvm.functions.Function0;

public final class IsdkPanelDimensionsInfo implements ComponentDescriptor {
    public IsdkPanelDimensionsInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns the component's shared static array directly, so writes through it change it for
        // every user.
        return IsdkPanelDimensions.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkPanelDimensions.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkPanelDimensions.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkPanelDimensions.factory;
    }

    @Override
    public final int getId() {
        return IsdkPanelDimensions.id;
    }

    /**
     * Behaves like the no-argument constructor.
     */
    public IsdkPanelDimensionsInfo(int i) {
    }
}
