package app.scene;

/**
 * Gives each entity whose Mesh changed the scene object of its mesh, through meshManager; its tick
 * is SystemBase's MeshSystem branch.
 */
public final class MeshSystem extends SystemBase {
    public final MeshManager meshManager;

    public MeshSystem(MeshManager meshManager) {
        this.meshManager = meshManager;
    }
}
