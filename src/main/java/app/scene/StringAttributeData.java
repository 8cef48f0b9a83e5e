package app.scene;

/** Names the string attribute with this id in a component's queries and filters. */
public final class StringAttributeData {
    public final int id;

    public StringAttributeData(int id) {
        this.id = id;
    }
}
