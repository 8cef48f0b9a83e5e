package app.scene;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.MeshManager$loadFile$1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The meshes of the entities' scene objects, which MeshSystem asks for each frame: the creators of
 * mesh:// URIs, the render-model and file loads (one per key, shared by every entity that asks for
 * it) and the scene objects made from them. The load steps run as coroutines in scope, on the main
 * thread, except the reading of a mesh file.
 */
public final class MeshManager {
    public final Scene scene;
    public final SceneObjectSystem sceneObjectSystem;
    /** Creators of mesh:// URIs, by URI; each takes the entity. */
    public final Map<String, Function1> meshCreators;
    /** Creators that also take the URI, by URI without query and fragment. */
    public final Map<String, Function2> uriMeshCreators_ = new HashMap<>();
    /** Each entity's scene-object future. */
    public final Map<Entity, CompletableFuture<SceneObject>> createdRenderObjects_ = new HashMap<>();
    /** The mesh a mesh:// creator made for each entity; it is destroyed when replaced. */
    public final Map<Entity, SceneMesh> otherMeshes_ = new HashMap<>();
    /** The load of each render model and mesh file, by URI and overrides. */
    public final Map requestedMeshes_ = new HashMap();
    /** Mesh files reloaded under another URI: the URI to load in place of the one an entity names. */
    public final Map<Uri, Uri> reloadedMeshes_ = new HashMap<>();
    public final CoroutineScope scope;

    public MeshManager(Scene scene, SceneObjectSystem sceneObjectSystem, Map meshCreators) {
        this.scene = scene;
        this.sceneObjectSystem = sceneObjectSystem;
        this.meshCreators = meshCreators;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /** Makes entities whose Mesh names uri get the mesh creator makes for them. */
    public final void registerMeshCreator(String uri, Function1 creator) {
        this.meshCreators.put(uri, creator);
    }

    /** Gives the entity a scene object showing mesh, made at once. */
    public static void registerMesh(Entity entity, SceneMesh mesh, MeshManager manager, CompletableFuture future) {
        attach(entity, mesh, manager, future);
    }

    /**
     * Makes the entity's scene object with mesh and completes the entity's future with it. A future
     * already cancelled or replaced by then gets nothing, and the object is destroyed.
     */
    public static void attach(Entity entity, SceneMesh mesh, MeshManager manager, CompletableFuture future) {
        SceneObject object = new SceneObject(manager.scene, mesh, "mesh " + entity.id, entity);
        if (!future.complete(object)) {
            object.destroy();
        }
    }

    /**
     * Starts loading the mesh file fileUri names, for an entity whose Mesh names loadingMeshUri: a
     * file: URI is read from its path, any other is handed to the engine whole (apk:///name reads
     * the app's asset). The future completes with the mesh, or is cancelled once the entity no
     * longer wants it.
     */
    public final CompletableFuture<SceneMesh> loadFile(Uri loadingMeshUri, Entity entity, Uri fileUri) {
        String filename = "file".equals(fileUri.getScheme()) ? fileUri.getPath() : fileUri.toString();
        CompletableFuture<SceneMesh> meshFuture = new CompletableFuture<>();
        Dispatch.launchInScope(Dispatchers.getMain(),
                new MeshManager$loadFile$1(loadingMeshUri, entity, this, filename, meshFuture, null), this.scope);
        return meshFuture;
    }

    /**
     * Where a SetMeshForEntityFrame resumes: it is called with every argument but the frame null,
     * and nothing is left to do, so it returns at once. MeshSystem's request for a file mesh is made
     * in SystemBase. mask and marker are the default-argument mask and marker that Kotlin hands on;
     * they are not read.
     */
    public final Object setMeshForEntity(Entity entity, Uri meshSimpleUri, Uri loadUri, String shaderOverride,
            Integer sceneOverride, CompletableFuture sceneObjectFuture, Continuation completion, Integer mask,
            Object marker) {
        return Unit.INSTANCE;
    }
}
