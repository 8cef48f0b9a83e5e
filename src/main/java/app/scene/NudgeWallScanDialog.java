/*
 * A dialog component that forwards its DialogModel to BaseComponent and adds no members.
 */
package app.scene;

public final class NudgeWallScanDialog extends BaseComponent {
    public NudgeWallScanDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
