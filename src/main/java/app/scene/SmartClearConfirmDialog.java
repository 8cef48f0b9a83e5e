/*
 * Only forwards its DialogModel to the BaseComponent constructor.
 */
package app.scene;

public final class SmartClearConfirmDialog extends BaseComponent {
    public SmartClearConfirmDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
