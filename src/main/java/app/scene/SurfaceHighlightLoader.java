package app.scene;

/**
 * Passes the continuation to Cache0 and holds no state itself.
 */
public final class SurfaceHighlightLoader extends Cache0 {
    public SurfaceHighlightLoader(ContinuationLike continuation) {
        super(continuation);
    }
}
