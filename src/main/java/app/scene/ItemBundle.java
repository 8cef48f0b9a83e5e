/*
 * Holds a title, a list of items and a map of extras. Only the no-argument constructor fills these
 * with empty values.
 */
package app.scene;

import java.util.List;
import java.util.Map;

public final class ItemBundle {
    public String title;

    public Map extras;

    public List items;

    public ItemBundle() {
        title = "";
        items = ObjectFactory.newList();
        extras = ObjectFactory.newMap();
        title = "";
    }

    // Leaves all fields unset.
    public ItemBundle(int unused) {}
}
