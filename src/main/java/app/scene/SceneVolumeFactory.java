/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new SceneVolume from its
 * no-argument constructor on every call.
 */
package app.scene;

import com.meta.spatial.toolkit.SceneVolume;

import kotlin.jvm.functions.Function0;

public final class SceneVolumeFactory extends LambdaBase implements Function0 {

    public static final SceneVolumeFactory INSTANCE = new SceneVolumeFactory();

    public SceneVolumeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SceneVolume();
    }
}
