/*
 * Supplies a new Animated component on each call through one shared INSTANCE, for use wherever a
 * no-argument Kotlin function is expected.
 */
package app.scene;

import com.meta.spatial.toolkit.Animated;
import com.meta.spatial.toolkit.PlaybackState;
import com.meta.spatial.toolkit.PlaybackType;

import kotlin.jvm.functions.Function0;

public final class AnimatedFactory extends LambdaBase implements Function0<Object> {
    public static final AnimatedFactory INSTANCE = new AnimatedFactory();

    public AnimatedFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a separate object, so callers never share state; it starts PLAYING with
        // LOOP playback.
        return new Animated(-1L, 0.0f, PlaybackState.PLAYING, PlaybackType.LOOP, 0, "");
    }
}
