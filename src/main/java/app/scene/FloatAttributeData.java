package app.scene;

/** Names the float attribute with this id in a component's queries and filters. */
public final class FloatAttributeData {
    public final int id;

    public FloatAttributeData(int id) {
        this.id = id;
    }
}
