/*
 * A dialog component that only passes its dialog model to BaseComponent.
 */
package app.scene;

public final class SetupFailedDialog extends BaseComponent {
    public SetupFailedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
