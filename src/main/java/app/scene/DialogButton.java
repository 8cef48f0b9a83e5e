/*
 * Dialog action with a visible label and flags for dismiss-on-click, enabled and default, each
 * false until set.
 */
package app.scene;

public class DialogButton extends DialogAction {
    public final String label;
    public boolean dismissOnClick = false;
    public boolean enabled = false;
    public boolean isDefault = false;

    public DialogButton(String actionKey, String label) {
        super(actionKey);
        this.label = label;
    }
}
