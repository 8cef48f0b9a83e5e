/*
 * A BaseComponent over the given DialogModel, adding no members of its own.
 */
package app.scene;

public final class ConfirmFloorDialog extends BaseComponent {
    public ConfirmFloorDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
