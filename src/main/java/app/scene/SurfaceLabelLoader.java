package app.scene;

/**
 * Passes the continuation to Cache0 and holds no state itself.
 */
public final class SurfaceLabelLoader extends Cache0 {
    public SurfaceLabelLoader(ContinuationLike continuation) {
        super(continuation);
    }
}
