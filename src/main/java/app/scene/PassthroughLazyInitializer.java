package app.scene;

import com.meta.spatial.runtime.Scene;

import kotlin.jvm.functions.Function0;

/** Asks the engine once whether the system passthrough is on, for Scene's lazy flag. */
public final class PassthroughLazyInitializer extends LambdaBase implements Function0 {
    public final Scene scene;

    public PassthroughLazyInitializer(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        return this.scene.nativeIsSystemPassthroughEnabled(this.scene.spatialInterface.appPtr_);
    }
}
