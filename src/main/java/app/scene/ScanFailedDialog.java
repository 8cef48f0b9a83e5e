/*
 * Adds no members of its own; the DialogModel given to its constructor goes straight to
 * BaseComponent.
 */
package app.scene;

public final class ScanFailedDialog extends BaseComponent {
    public ScanFailedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
