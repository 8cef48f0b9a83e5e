/*
 * A component that only hands its DialogModel on to BaseComponent.
 */
package app.scene;

public final class SceneRecoveryAdjustRoomDialog extends BaseComponent {
    public SceneRecoveryAdjustRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
