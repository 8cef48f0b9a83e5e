/*
 * A dialog component that only passes its DialogModel to BaseComponent.
 */
package app.scene;

public final class OutsideRoomDialog extends BaseComponent {
    public OutsideRoomDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
