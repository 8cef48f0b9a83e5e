/*
 * Adds no members of its own; its one constructor passes the DialogModel on to BaseComponent.
 */
package app.scene;

public final class RoomSizeExceededDialog extends BaseComponent {
    public RoomSizeExceededDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
