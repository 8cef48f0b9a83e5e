/*
 * Declares no members beyond a constructor that passes the DialogModel up.
 */
package app.scene;

public final class SmartConfirmOrEditDialog extends BaseComponent {
    public SmartConfirmOrEditDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
