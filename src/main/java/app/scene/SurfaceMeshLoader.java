package app.scene;

/**
 * Passes the dialog model to InfoDialog and holds no state itself.
 */
public final class SurfaceMeshLoader extends InfoDialog {
    public SurfaceMeshLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
