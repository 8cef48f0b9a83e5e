/*
 * Maps the IsdkCurvedPanel component onto ComponentDescriptor, using attributeIds as the keys,
 * dataSizes as the type counts, valueTypes as the types and factory as the default-instance
 * creator; defaults come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkCurvedPanel;

import kotlin.jvm.functions.Function0;

public final class IsdkCurvedPanelInfo implements ComponentDescriptor {
    public IsdkCurvedPanelInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns the shared static array, not a copy.
        return IsdkCurvedPanel.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkCurvedPanel.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkCurvedPanel.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkCurvedPanel.factory;
    }

    @Override
    public final int getId() {
        return IsdkCurvedPanel.id;
    }

    /**
     * Same as the no-argument constructor.
     */
    public IsdkCurvedPanelInfo(int i) {
    }
}
