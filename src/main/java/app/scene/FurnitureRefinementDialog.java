/*
 * A BaseComponent that only hands the given dialog model to its base constructor.
 */
package app.scene;

public final class FurnitureRefinementDialog extends BaseComponent {
    public FurnitureRefinementDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
