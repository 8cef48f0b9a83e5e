/*
 * A BaseComponent subclass whose single member forwards the DialogModel.
 */
package app.scene;

public final class SmartLookAroundDialog extends BaseComponent {
    public SmartLookAroundDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
