/*
 * Describes the Animated component through ComponentDescriptor by passing back that component's
 * own static attribute arrays, id and default-instance creator; only the defaults come from
 * VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.Animated;

import kotlin.jvm.functions.Function0;

public final class AnimatedInfo implements ComponentDescriptor {
    public AnimatedInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The static array itself is returned, not a copy, so a caller that writes into it changes
        // it for every other user.
        return Animated.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return Animated.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return Animated.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return Animated.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return Animated.id;
    }

    /**
     * Behaves like the no-argument constructor; the int is ignored.
     */
    public AnimatedInfo(int i) {
    }
}
