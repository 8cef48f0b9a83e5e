/*
 * Provides a new BlendedAnimation on each call through one shared INSTANCE, usable as a
 * no-argument Kotlin function.
 */
package app.scene;

import com.meta.spatial.toolkit.BlendedAnimation;

import kotlin.jvm.functions.Function0;

public final class BlendedAnimationFactory extends LambdaBase implements Function0<Object> {
    public static final BlendedAnimationFactory INSTANCE = new BlendedAnimationFactory();

    public BlendedAnimationFactory() {
        // The value passed matches the zero parameters that invoke takes.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BlendedAnimation();
    }
}
