/*
 * A dialog component whose whole job is handing its DialogModel to BaseComponent.
 */
package app.scene;

public final class MaxPointsDialog extends BaseComponent {
    public MaxPointsDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
