package app.scene;

/**
 * Passes the dialog model to Cache0 and holds no state itself.
 */
public final class SurfaceHighlightLoader extends Cache0 {
    public SurfaceHighlightLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
