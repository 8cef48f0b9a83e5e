/*
 * Item-click listener that forwards the wrapped action's key to the presenter through
 * BaseComponent.dispatchAction; the clicked item is only null-checked.
 */
package app.scene;

public final class DialogActionHandler implements ItemClickListener {
    public final DialogAction action;
    public final BaseComponent presenter;

    public DialogActionHandler(DialogAction dialogAction, BaseComponent baseComponent) {
        this.presenter = baseComponent;
        this.action = dialogAction;
    }

    @Override
    public final void onItemClick(ListItem listItem) {
        // A null item throws here, before anything is dispatched.
        Preconditions.checkNotNullParameter(listItem, 0);
        BaseComponent.dispatchAction(this.presenter, this.action.actionKey);
    }
}
