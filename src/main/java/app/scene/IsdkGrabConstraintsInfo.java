/*
 * Presents the IsdkGrabConstraints component through ComponentDescriptor: attributeIds serve as
 * the keys, dataSizes as the type counts, valueTypes as the types and factory as the default
 * creator, while VectorFactory builds the defaults.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkGrabConstraints;

import kotlin.jvm.functions.Function0;

public final class IsdkGrabConstraintsInfo implements ComponentDescriptor {
    public IsdkGrabConstraintsInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The component's static array is returned as is, so changes to it reach all callers.
        return IsdkGrabConstraints.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkGrabConstraints.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkGrabConstraints.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkGrabConstraints.factory;
    }

    @Override
    public final int getId() {
        return IsdkGrabConstraints.id;
    }

    /**
     * The int argument has no effect.
     */
    public IsdkGrabConstraintsInfo(int i) {
    }
}
