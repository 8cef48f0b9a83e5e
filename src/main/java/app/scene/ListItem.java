package app.scene;

/**
 * One row of a dialog list: the key reported when it is chosen, its label, an optional icon, and
 * whether it is checked.
 */
public class ListItem {
    public final ItemType type;
    public final String key;
    public final String label;
    public final Object data;
    public int iconId;
    public boolean checked;

    public ListItem(ItemType type, String key, String label, Object data) {
        this.type = type;
        this.key = key;
        this.label = label;
        this.data = data;
    }
}
