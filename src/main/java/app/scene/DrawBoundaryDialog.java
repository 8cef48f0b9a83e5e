/*
 * A BaseComponent that is built over the given dialog model and adds nothing of its own.
 */
package app.scene;

public final class DrawBoundaryDialog extends BaseComponent {
    public DrawBoundaryDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
