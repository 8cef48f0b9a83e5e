/*
 * Click handler for a back control: it first passes the bound list item to the action holder's
 * item-click listener, then reports a BACK action to the dialog views' action listener.
 */
package app.scene;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final ActionHolder actionHolder;
    public final ListItem item;
    public final DialogViews views;

    public BackButtonClickListener(ActionHolder actionHolder, ListItem listItem, DialogViews dialogViews) {
        this.actionHolder = actionHolder;
        this.item = listItem;
        this.views = dialogViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both listeners are optional and each is checked on its own, so a click with neither set
        // does nothing and one missing listener never blocks the other.
        ItemClickListener itemClickListener = this.actionHolder.listener;
        if (itemClickListener != null) {
            ListItem listItem = this.item;
            ActionMarker actionMarker = ActionMarkers.DEFAULT;
            itemClickListener.onItemClick(listItem);
        }
        DialogActionListener dialogActionListener = this.views.dialogActionListener;
        if (dialogActionListener != null) {
            dialogActionListener.onDialogAction(DialogActionType.BACK);
        }
    }
}
