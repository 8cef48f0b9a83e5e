package app.scene;

/**
 * Passes the dialog model to Cache0 and holds no state itself.
 */
public final class SurfaceLabelLoader extends Cache0 {
    public SurfaceLabelLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
