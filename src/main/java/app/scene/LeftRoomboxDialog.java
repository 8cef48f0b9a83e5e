/*
 * A dialog component that passes its DialogModel straight to BaseComponent and defines nothing
 * else.
 */
package app.scene;

public final class LeftRoomboxDialog extends BaseComponent {
    public LeftRoomboxDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
