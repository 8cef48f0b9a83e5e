package app.scene;

import android.net.Uri;

import com.meta.spatial.core.Entity;

import java.util.concurrent.CompletableFuture;
import kotlin.jvm.functions.Function1;

/**
 * Starts the load of a mesh file for its cache key, on behalf of the first entity that asks for
 * it; the entities after it share the returned future.
 */
public final class MeshRequestFactory extends LambdaBase implements Function1 {
    public final Uri loadUri;
    public final Uri requestUri;
    public final Entity entity;
    public final MeshManager meshManager;

    public MeshRequestFactory(Uri loadUri, Uri requestUri, Entity entity, MeshManager meshManager) {
        super(1);
        this.loadUri = loadUri;
        this.requestUri = requestUri;
        this.entity = entity;
        this.meshManager = meshManager;
    }

    @Override
    public final CompletableFuture invoke(Object key) {
        return this.meshManager.loadFile(this.requestUri, this.entity, this.loadUri);
    }
}
