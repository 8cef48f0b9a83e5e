/*
 * Adds nothing beyond passing its dialog model to BaseComponent.
 */
package app.scene;

public final class TooDarkDialog extends BaseComponent {
    public TooDarkDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
