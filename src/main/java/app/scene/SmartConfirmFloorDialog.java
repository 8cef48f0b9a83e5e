/*
 * A BaseComponent built from a DialogModel, adding nothing else.
 */
package app.scene;

public final class SmartConfirmFloorDialog extends BaseComponent {
    public SmartConfirmFloorDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
