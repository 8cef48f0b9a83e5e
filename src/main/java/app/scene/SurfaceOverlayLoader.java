package app.scene;

/**
 * Passes the continuation to Cache0 and holds no state itself.
 */
public final class SurfaceOverlayLoader extends Cache0 {
    public SurfaceOverlayLoader(ContinuationLike continuation) {
        super(continuation);
    }
}
