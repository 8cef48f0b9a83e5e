/*
 * Adds no behavior; the DialogModel passes straight to BaseComponent's constructor.
 */
package app.scene;

public final class SceneRecoveryDrawWallsDialog extends BaseComponent {
    public SceneRecoveryDrawWallsDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
