package app.scene;

/** Names the long attribute with this id in a component's queries and filters. */
public final class LongAttributeData {
    public final int id;

    public LongAttributeData(int id) {
        this.id = id;
    }
}
