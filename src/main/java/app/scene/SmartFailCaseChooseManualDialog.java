/*
 * Adds no state or behavior beyond giving BaseComponent its DialogModel.
 */
package app.scene;

public final class SmartFailCaseChooseManualDialog extends BaseComponent {
    public SmartFailCaseChooseManualDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
