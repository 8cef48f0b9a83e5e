/*
 * Its constructor passes the DialogModel up and does nothing else.
 */
package app.scene;

public final class SmartMoveToClearedSpaceDialog extends BaseComponent {
    public SmartMoveToClearedSpaceDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
