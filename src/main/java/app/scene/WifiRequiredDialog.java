/*
 * Gives its DialogModel to BaseComponent unchanged and defines nothing further.
 */
package app.scene;

public final class WifiRequiredDialog extends BaseComponent {
    public WifiRequiredDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
