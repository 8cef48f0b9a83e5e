/*
 * Hands its dialog model to BaseComponent; all behavior is inherited.
 */
package app.scene;

public final class EditFurnishingDialog extends BaseComponent {
    public EditFurnishingDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
