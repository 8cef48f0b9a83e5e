/*
 * Reports the BlendedAnimation component's attribute keys, type counts, types, id and
 * default-instance creator through ComponentDescriptor, reading each from that component's static
 * fields; only the defaults are built by VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.BlendedAnimation;

import kotlin.jvm.functions.Function0;

public class BlendedAnimationInfo implements ComponentDescriptor {
    public BlendedAnimationInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Passes back the shared static array rather than a copy, so writes through it reach every
        // reader.
        return BlendedAnimation.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return BlendedAnimation.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return BlendedAnimation.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return BlendedAnimation.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return BlendedAnimation.id;
    }

    /**
     * Same effect as the no-argument constructor; the int is unused.
     */
    public BlendedAnimationInfo(int i) {
    }
}
