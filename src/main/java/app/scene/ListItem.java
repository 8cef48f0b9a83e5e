package app.scene;

/** An entry of a dialog list, or a dialog button: its key, its label and whether it is checked. */
public final class ListItem {
    public final ItemType type;
    public final String key;
    public final String label;
    public final Object payload;
    /** A drawable shown before the label, or 0 for none. */
    public int iconId;
    public boolean checked;

    public ListItem(ItemType type, String key, String label, Object payload) {
        this.type = type;
        this.key = key;
        this.label = label;
        this.payload = payload;
    }
}
