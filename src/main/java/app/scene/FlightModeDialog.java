/*
 * Passes its dialog model to BaseComponent and adds nothing more.
 */
package app.scene;

public final class FlightModeDialog extends BaseComponent {
    public FlightModeDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
