/*
 * Receives a loaded mesh and hands it, with the entity, the mesh manager and the scene object
 * future, to a task launched on the main dispatcher in the manager's scope.
 */
package app.scene;

import kotlinx.coroutines.Dispatchers;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.MeshManager$loadGfx$2$1;

import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Once a render model has loaded, attaches its mesh to the entity on the main thread. */
public final class GfxMeshCompletion extends LambdaBase implements Function1 {
    public final Entity entity;
    public final MeshManager meshManager;
    public final CompletableFuture sceneObjectFuture;

    public GfxMeshCompletion(Entity entity, MeshManager meshManager, CompletableFuture sceneObjectFuture) {
        super(1);
        this.entity = entity;
        this.meshManager = meshManager;
        this.sceneObjectFuture = sceneObjectFuture;
    }

    /**
     * Returns Unit at once; the attaching runs later on the main thread, so the entity may not
     * have its mesh when invoke returns.
     */
    @Override
    public final Object invoke(Object mesh) {
        // The argument must be a SceneMesh, or the cast throws ClassCastException before anything
        // is launched.
        Dispatch.launchInScope(Dispatchers.getMain(),
                new MeshManager$loadGfx$2$1(this.entity, (SceneMesh) mesh, this.meshManager, this.sceneObjectFuture, null),
                this.meshManager.scope);
        return Unit.INSTANCE;
    }
}
