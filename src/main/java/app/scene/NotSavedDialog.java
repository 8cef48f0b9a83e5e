/*
 * A dialog component that only hands its DialogModel to BaseComponent.
 */
package app.scene;

public final class NotSavedDialog extends BaseComponent {
    public NotSavedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
