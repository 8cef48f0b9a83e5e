package app.scene;

/**
 * Passes the dialog model to Cache0 and holds no state itself.
 */
public final class SurfaceAnchorLoader extends Cache0 {
    public SurfaceAnchorLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
