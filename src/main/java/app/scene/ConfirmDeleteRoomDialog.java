/*
 * Passes the dialog model to BaseComponent and adds no behaviour or state of its own.
 */
package app.scene;

public final class ConfirmDeleteRoomDialog extends BaseComponent {
    public ConfirmDeleteRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
