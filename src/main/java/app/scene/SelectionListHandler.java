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
     * Marks every item equal to obj as selected and clears the rest. If nothing matches, all end
     * up cleared; equal duplicates are all selected.
     */
    public final void onItemSelected(Object obj) {
        SelectionList selectionList = this.selectionList;
        List list = selectionList.items;
        Preconditions.checkNotNullValue(list);
        for (SelectableItem item : (List<SelectableItem>) list) {
            item.selected = Preconditions.areEqual(obj, item);
        }
        if (selectionList.isSelectionEnabled) {
            // The click listener was never initialized
            Preconditions.throwUninitialized("listItemClickListener");
            throw ErrorThrower.createAndThrow();
        }
    }
}
