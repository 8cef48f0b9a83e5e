/*
 * A dialog component that hands its DialogModel to BaseComponent and adds no behaviour of its own.
 */
package app.scene;

public final class LeftBoundsDialog extends BaseComponent {
    public LeftBoundsDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
