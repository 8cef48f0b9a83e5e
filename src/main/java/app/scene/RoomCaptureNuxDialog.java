/*
 * Adds no behavior; the constructor only hands the dialog model to BaseComponent.
 */
package app.scene;

public final class RoomCaptureNuxDialog extends BaseComponent {
    public RoomCaptureNuxDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
