package app.scene;

/**
 * Passes the continuation to Cache0 and holds no state itself.
 */
public final class SurfaceAnchorLoader extends Cache0 {
    public SurfaceAnchorLoader(ContinuationLike continuation) {
        super(continuation);
    }
}
