/*
 * Only hands its DialogModel to BaseComponent, adding no fields or methods of its own.
 */
package app.scene;

public final class InitialPromptDialog extends BaseComponent {
    public InitialPromptDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
