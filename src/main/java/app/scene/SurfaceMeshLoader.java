package app.scene;

/**
 * Passes the continuation to Cache0 and holds no state itself.
 */
public final class SurfaceMeshLoader extends Cache0 {
    public SurfaceMeshLoader(ContinuationLike continuation) {
        super(continuation);
    }
}
