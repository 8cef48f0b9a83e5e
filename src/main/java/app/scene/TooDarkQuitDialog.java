/*
 * Hands its dialog model to BaseComponent and declares nothing else.
 */
package app.scene;

public final class TooDarkQuitDialog extends BaseComponent {
    public TooDarkQuitDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
