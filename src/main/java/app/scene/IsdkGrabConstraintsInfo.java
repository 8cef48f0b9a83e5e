package app.scene;

import com.meta.spatial.isdk.IsdkGrabConstraints;

import kotlin.jvm.functions.Function0;

/**
 * Describes IsdkGrabConstraints by passing through its static arrays, default factory and id.
 */
public final class IsdkGrabConstraintsInfo implements ComponentDescriptor {
    public IsdkGrabConstraintsInfo() {
    }

    /**
     * Returns the shared static array itself; writing into it changes it for all users.
     */
    @Override
    public final int[] getAttributeKeys() {
        return IsdkGrabConstraints.A08;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkGrabConstraints.A09;
    }

    @Override
    public final int[] getAttributeTypes() {
        return IsdkGrabConstraints.A0A;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkGrabConstraints.A07;
    }

    @Override
    public final int getId() {
        return IsdkGrabConstraints.id;
    }

    public IsdkGrabConstraintsInfo(int i) {
    }
}
