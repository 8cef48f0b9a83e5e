/*
 * A dialog component that only hands its dialog model to BaseComponent.
 */
package app.scene;

public final class ConfirmReplaceRoomDialog extends BaseComponent {
    public ConfirmReplaceRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
