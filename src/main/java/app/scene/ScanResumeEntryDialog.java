/*
 * Adds no members of its own; its one constructor forwards the DialogModel to BaseComponent
 * unchanged.
 */
package app.scene;

public final class ScanResumeEntryDialog extends BaseComponent {
    public ScanResumeEntryDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
