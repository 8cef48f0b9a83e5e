package app.scene;

/** A dialog button: the item it shows and the listener its clicks go to. */
public final class ActionHolder {
    public final ListItem item;
    public ItemClickListener listener;

    public ActionHolder(ListItem item, ItemClickListener listener) {
        this.item = item;
        this.listener = listener;
    }
}
