/*
 * Forwards the DialogModel to BaseComponent and defines nothing more.
 */
package app.scene;

public final class SmartConfirmStationaryDialog extends BaseComponent {
    public SmartConfirmStationaryDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
