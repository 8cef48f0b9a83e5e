/*
 * A stateless singleton callback that destroys a SceneAudioAsset. It casts its argument, so any
 * other type fails with ClassCastException, then runs the null check, calls destroy and returns
 * Unit.
 */
package app.scene;

import com.meta.spatial.runtime.SceneAudioAsset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneAudioAssetDestroyer extends LambdaBase implements Function1 {
    public static final SceneAudioAssetDestroyer INSTANCE = new SceneAudioAssetDestroyer();

    public SceneAudioAssetDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SceneAudioAsset sceneAudioAsset = (SceneAudioAsset) obj;
        Preconditions.checkNotNullParameter(sceneAudioAsset, 0);
        sceneAudioAsset.destroy();
        return Unit.INSTANCE;
    }
}
