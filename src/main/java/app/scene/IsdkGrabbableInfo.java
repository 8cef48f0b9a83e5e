/*
 * Exposes the IsdkGrabbable component through ComponentDescriptor, with attributeIds as the keys,
 * dataSizes as the type counts, valueTypes as the types and factory as the default creator;
 * defaults come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkGrabbable;

import kotlin.jvm.functions.Function0;

public final class IsdkGrabbableInfo implements ComponentDescriptor {
    public IsdkGrabbableInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The static array itself is returned, so callers share one instance.
        return IsdkGrabbable.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkGrabbable.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkGrabbable.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkGrabbable.factory;
    }

    @Override
    public final int getId() {
        return IsdkGrabbable.id;
    }

    /**
     * The int argument is unused.
     */
    public IsdkGrabbableInfo(int i) {
    }
}
