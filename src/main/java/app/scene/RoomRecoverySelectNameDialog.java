/*
 * Adds no behavior; the constructor only hands the dialog model to BaseComponent.
 */
package app.scene;

public final class RoomRecoverySelectNameDialog extends BaseComponent {
    public RoomRecoverySelectNameDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
