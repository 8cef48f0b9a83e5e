/*
 * Passes its dialog model to BaseComponent and adds no members.
 */
package app.scene;

public final class TrackingLostQuitDialog extends BaseComponent {
    public TrackingLostQuitDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
