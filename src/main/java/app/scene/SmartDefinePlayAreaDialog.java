/*
 * A bare BaseComponent subclass; its constructor only hands over the DialogModel.
 */
package app.scene;

public final class SmartDefinePlayAreaDialog extends BaseComponent {
    public SmartDefinePlayAreaDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
