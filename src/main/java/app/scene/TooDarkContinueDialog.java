/*
 * Forwards the dialog model to BaseComponent; adds no state or behaviour.
 */
package app.scene;

public final class TooDarkContinueDialog extends BaseComponent {
    public TooDarkContinueDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
