package app.scene;

/** Names the int attribute with this id in a component's queries and filters. */
public final class IntAttributeData {
    public final int id;

    public IntAttributeData(int id) {
        this.id = id;
    }
}
