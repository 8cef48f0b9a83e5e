package app.scene;

/**
 * Passes the dialog model to Cache0 and holds no state itself.
 */
public final class SurfaceOverlayLoader extends Cache0 {
    public SurfaceOverlayLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
