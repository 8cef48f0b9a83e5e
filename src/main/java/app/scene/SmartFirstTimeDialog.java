/*
 * Only constructs BaseComponent from the given DialogModel.
 */
package app.scene;

public final class SmartFirstTimeDialog extends BaseComponent {
    public SmartFirstTimeDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
