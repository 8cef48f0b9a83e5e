/*
 * Receives the type of each dialog action, such as BACK, as it happens.
 */
package app.scene;

public interface DialogActionListener {
    void onDialogAction(DialogActionType dialogActionType);
}
