/*
 * A dialog built from its model; BaseComponent does all work.
 */
package app.scene;

public final class AssistedCaptureErrorDialog extends BaseComponent {
    public AssistedCaptureErrorDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
