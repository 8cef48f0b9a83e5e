/*
 * Has no logic of its own; BaseComponent takes the DialogModel.
 */
package app.scene;

public final class SmartMakeEditsDialog extends BaseComponent {
    public SmartMakeEditsDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
