/*
 * Base dialog action; its key is what click handlers pass on dispatch.
 */
package app.scene;

public class DialogAction {
    public final String actionKey;

    public DialogAction(String actionKey) {
        this.actionKey = actionKey;
    }
}
