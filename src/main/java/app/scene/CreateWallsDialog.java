/*
 * Forwards its dialog model to BaseComponent and defines nothing else itself.
 */
package app.scene;

public final class CreateWallsDialog extends BaseComponent {
    public CreateWallsDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
