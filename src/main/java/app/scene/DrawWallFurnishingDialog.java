/*
 * Passes the dialog model to BaseComponent and adds no behavior.
 */
package app.scene;

public final class DrawWallFurnishingDialog extends BaseComponent {
    public DrawWallFurnishingDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
