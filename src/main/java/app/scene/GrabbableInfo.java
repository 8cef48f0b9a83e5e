/*
 * Lets generic code read the Grabbable component's attribute keys, type counts, types, id and
 * default creator through ComponentDescriptor; each getter forwards to a static field, and the
 * defaults come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.Grabbable;

import kotlin.jvm.functions.Function0;

public class GrabbableInfo implements ComponentDescriptor {
    public GrabbableInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns the component's own static array, so writes to it affect every reader.
        return Grabbable.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return Grabbable.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return Grabbable.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return Grabbable.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return Grabbable.id;
    }

    /**
     * Ignores its int argument.
     */
    public GrabbableInfo(int i) {
    }
}
