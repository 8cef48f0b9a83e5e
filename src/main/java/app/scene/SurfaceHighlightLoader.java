package app.scene;

/**
 * Passes the dialog model to InfoDialog and holds no state itself.
 */
public final class SurfaceHighlightLoader extends InfoDialog {
    public SurfaceHighlightLoader(DialogModel dialogModel) {
        super(dialogModel);
    }
}
