package app.scene;

import kotlinx.coroutines.Dispatchers;

import com.meta.spatial.toolkit.MeshManager$loadGfx$1$1;

import java.util.concurrent.CompletableFuture;
import kotlin.jvm.functions.Function1;

/**
 * Starts loading a render model for its cache key: the scene is polled until the model's mesh
 * loads, and the returned future completes with it.
 */
public final class GfxRequestFactory extends LambdaBase implements Function1 {
    public final MeshManager meshManager;
    public final String modelPath;

    public GfxRequestFactory(MeshManager meshManager, String modelPath) {
        super(1);
        this.meshManager = meshManager;
        this.modelPath = modelPath;
    }

    @Override
    public final CompletableFuture invoke(Object key) {
        CompletableFuture meshFuture = new CompletableFuture();
        Dispatch.launchInScope(Dispatchers.getMain(),
                new MeshManager$loadGfx$1$1(this.meshManager, this.modelPath, meshFuture, null), this.meshManager.scope);
        return meshFuture;
    }
}
