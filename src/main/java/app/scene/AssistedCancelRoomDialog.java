/*
 * Shows its dialog model exactly as BaseComponent does, unchanged.
 */
package app.scene;

public final class AssistedCancelRoomDialog extends BaseComponent {
    public AssistedCancelRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
