/*
 * Item-click listener that dispatches the secondary button's action key to the presenter; any
 * non-null clicked item triggers the same key.
 */
package app.scene;

public final class SecondaryButtonAction implements ItemClickListener {
    public final DialogButton button;
    public final BaseComponent presenter;

    public SecondaryButtonAction(DialogButton button, BaseComponent baseComponent) {
        this.presenter = baseComponent;
        this.button = button;
    }

    @Override
    public final void onItemClick(ListItem listItem) {
        Preconditions.checkNotNullParameter(listItem, 0);
        BaseComponent.dispatchAction(this.presenter, this.button.actionKey);
    }
}
