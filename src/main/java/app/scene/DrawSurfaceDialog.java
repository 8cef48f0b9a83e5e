/*
 * Hands its dialog model to BaseComponent; all behavior is inherited.
 */
package app.scene;

public final class DrawSurfaceDialog extends BaseComponent {
    public DrawSurfaceDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
