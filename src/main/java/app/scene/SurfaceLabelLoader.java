package app.scene;

/**
 * Passes the dialog model to InfoDialog and holds no state itself.
 */
public final class SurfaceLabelLoader extends InfoDialog {
    public SurfaceLabelLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
