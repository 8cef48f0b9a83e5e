/*
 * Passes the dialog model to BaseComponent and adds no behavior.
 */
package app.scene;

public final class DrawFurnishingDialog extends BaseComponent {
    public DrawFurnishingDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
