/*
 * Describes the Transform component through ComponentDescriptor by forwarding each getter to
 * Transform's static attribute keys, type counts, types, id and default creator; only the defaults
 * come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.Transform;

import kotlin.jvm.functions.Function0;

public final class TransformInfo implements ComponentDescriptor {
    public TransformInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns Transform's shared static array, not a copy, so writes through it reach every
        // caller.
        return Transform.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return Transform.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return Transform.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return Transform.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return Transform.id;
    }

    /**
     * The int argument has no effect.
     */
    public TransformInfo(int i) {
    }
}
