/*
 * Hands the given DialogModel to BaseComponent, adding no fields or methods.
 */
package app.scene;

public final class WallRefinementEditDialog extends BaseComponent {
    public WallRefinementEditDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
