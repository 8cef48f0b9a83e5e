/*
 * Selectable list of items with a limit, which is -1 from the no-arg constructor, an optional
 * subheader, and selection off by default.
 */
package app.scene;

import java.util.List;

public final class SelectionList {
    public final List items;
    public final int limit;
    public TagHolder subheader;
    public boolean isSelectionEnabled = false;
    public SelectionList() {
        this.limit = -1;
        this.items = ListUtils.newArrayList();
    }

    public SelectionList(int limit) {
        this.limit = limit;
        this.items = ListUtils.newArrayList();
    }
}
