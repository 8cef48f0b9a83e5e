/*
 * Adds no behavior; the constructor only hands the dialog model to BaseComponent.
 */
package app.scene;

public final class RoomCaptureEndDialog extends BaseComponent {
    public RoomCaptureEndDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
