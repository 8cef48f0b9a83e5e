/*
 * Singleton factory that builds a new SceneAudioAsset for the path data/common/audio/teleport.ogg,
 * using the static SceneAudioAsset.spatialInterface.
 */
package app.scene;

import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.runtime.SceneAudioAsset;

import kotlin.jvm.functions.Function0;

public final class TeleportAudioFactory extends LambdaBase implements Function0 {
    public static final TeleportAudioFactory INSTANCE = new TeleportAudioFactory();

    public TeleportAudioFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SpatialInterface spatialInterface = SceneAudioAsset.spatialInterface;
        // That static field must be set before invoke runs; otherwise checkNotNull fails and no
        // asset is built.
        Preconditions.checkNotNull(spatialInterface);
        return new SceneAudioAsset(spatialInterface, "data/common/audio/teleport.ogg");
    }
}
