/*
 * Callback run with a loaded SceneMesh: it bundles the mesh with the request URI, entity, manager
 * and scene-object future it captured, and launches a coroutine that does the attaching.
 */
package app.scene;

import kotlinx.coroutines.Dispatchers;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.MeshManager$setMeshForEntity$3$1;

import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once a mesh file has loaded, attaches it to the entity on the main thread, if the entity's Mesh
 * still names requestUri then.
 */
public final class MeshRequestCompletion extends LambdaBase implements Function1 {
    public final Uri requestUri;
    public final Entity entity;
    public final MeshManager meshManager;
    public final CompletableFuture sceneObjectFuture;

    public MeshRequestCompletion(Uri requestUri, Entity entity, MeshManager meshManager, CompletableFuture sceneObjectFuture) {
        super(1);
        this.requestUri = requestUri;
        this.entity = entity;
        this.meshManager = meshManager;
        this.sceneObjectFuture = sceneObjectFuture;
    }

    /**
     * The argument is cast to SceneMesh, so anything else throws ClassCastException here, before
     * any coroutine is launched.
     */
    @Override
    public final Object invoke(Object mesh) {
        // Launching on the main dispatcher moves the attach to the main thread, whichever thread
        // calls invoke; invoke returns Unit without waiting for the coroutine, which is tied to
        // the manager's scope.
        Dispatch.launchInScope(Dispatchers.getMain(),
                new MeshManager$setMeshForEntity$3$1(this.requestUri, this.entity, (SceneMesh) mesh, this.meshManager, this.sceneObjectFuture, null),
                this.meshManager.scope);
        return Unit.INSTANCE;
    }
}
