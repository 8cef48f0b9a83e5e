/*
 * No fields or methods; construction passes the DialogModel to BaseComponent.
 */
package app.scene;

public final class SmartChooseManualDialog extends BaseComponent {
    public SmartChooseManualDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
