/*
 * Keeps no state of its own; BaseComponent receives the DialogModel.
 */
package app.scene;

public final class SceneRecoveryRelocFailedDialog extends BaseComponent {
    public SceneRecoveryRelocFailedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
