/*
 * Only forwards its dialog model to BaseComponent; nothing else declared.
 */
package app.scene;

public final class TrackingLostContinueDialog extends BaseComponent {
    public TrackingLostContinueDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
