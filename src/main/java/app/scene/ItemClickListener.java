package app.scene;

public interface ItemClickListener {
    /**
     * Invoked when a list item is clicked; the item is passed through.
     */
    void onItemClick(ListItem listItem);
}
