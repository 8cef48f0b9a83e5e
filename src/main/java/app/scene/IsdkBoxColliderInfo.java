/*
 * Adapts the IsdkBoxCollider component to ComponentDescriptor: its attributeIds act as the keys,
 * dataSizes as the type counts, valueTypes as the types and factory as the default creator.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkBoxCollider;

import kotlin.jvm.functions.Function0;

public final class IsdkBoxColliderInfo implements ComponentDescriptor {
    public IsdkBoxColliderInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns the component's shared static array directly, so writes through it are seen by
        // every user.
        return IsdkBoxCollider.attributeIds;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkBoxCollider.dataSizes;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkBoxCollider.valueTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkBoxCollider.factory;
    }

    @Override
    public final int getId() {
        return IsdkBoxCollider.id;
    }

    /**
     * The int argument is ignored.
     */
    public IsdkBoxColliderInfo(int i) {
    }
}
