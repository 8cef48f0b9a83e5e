/*
 * A dialog shown from its model, with BaseComponent's behaviour unchanged.
 */
package app.scene;

public final class BoundaryCompleteDialog extends BaseComponent {
    public BoundaryCompleteDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
