/*
 * A BaseComponent subclass whose constructor only forwards its DialogModel.
 */
package app.scene;

public final class SelectRoomNameDialog extends BaseComponent {
    public SelectRoomNameDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
