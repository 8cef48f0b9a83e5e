/*
 * Passes its DialogModel straight to BaseComponent and declares nothing else.
 */
package app.scene;

public final class ConfirmResetRoomDialog extends BaseComponent {
    public ConfirmResetRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
