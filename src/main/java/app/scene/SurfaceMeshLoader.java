package app.scene;

/**
 * Passes the dialog model to Cache0 and holds no state itself.
 */
public final class SurfaceMeshLoader extends Cache0 {
    public SurfaceMeshLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
