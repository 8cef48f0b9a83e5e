package app.scene;

/**
 * Passes the dialog model to InfoDialog and holds no state itself.
 */
public final class SurfaceAnchorLoader extends InfoDialog {
    public SurfaceAnchorLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
