package app.scene;

/**
 * Passes the dialog model to InfoDialog and holds no state itself.
 */
public final class SurfaceOverlayLoader extends InfoDialog {
    public SurfaceOverlayLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
