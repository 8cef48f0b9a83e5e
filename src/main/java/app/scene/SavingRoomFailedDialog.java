/*
 * Adds no behavior; the constructor only hands the dialog model to BaseComponent.
 */
package app.scene;

public final class SavingRoomFailedDialog extends BaseComponent {
    public SavingRoomFailedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
