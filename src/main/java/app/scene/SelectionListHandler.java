package app.scene;

import java.util.List;

public final class SelectionListHandler {
    public final SelectionList selectionList;
    public final BaseComponent component;

    public SelectionListHandler(SelectionList selectionList, BaseComponent baseComponent) {
        this.selectionList = selectionList;
        this.component = baseComponent;
    }

    /**
     * Marks every item equal to obj as checked and clears the rest. If nothing matches, all end
     * up cleared; equal duplicates are all checked. With selection enabled, the chosen item's key
     * goes to the dialog's click listener.
     */
    public final void onItemSelected(Object obj) {
        SelectionList selectionList = this.selectionList;
        List list = selectionList.items;
        Preconditions.checkNotNullValue(list);
        for (ListItem item : (List<ListItem>) list) {
            item.checked = Preconditions.areEqual(obj, item);
        }
        if (selectionList.isSelectionEnabled) {
            BaseComponent.dispatchAction(this.component, ((ListItem) obj).key);
        }
    }
}
