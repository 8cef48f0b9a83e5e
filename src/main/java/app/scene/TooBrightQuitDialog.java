/*
 * Declares nothing beyond handing its dialog model to BaseComponent.
 */
package app.scene;

public final class TooBrightQuitDialog extends BaseComponent {
    public TooBrightQuitDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
