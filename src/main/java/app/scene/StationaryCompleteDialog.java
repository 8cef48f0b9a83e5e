/*
 * A BaseComponent subclass whose constructor only passes the DialogModel on.
 */
package app.scene;

public final class StationaryCompleteDialog extends BaseComponent {
    public StationaryCompleteDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
