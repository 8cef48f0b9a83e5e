/*
 * A dialog component that only hands its DialogModel to BaseComponent.
 */
package app.scene;

public final class OutsideRangeDialog extends BaseComponent {
    public OutsideRangeDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
