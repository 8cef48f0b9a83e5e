package scene;

/** Names the Vector2 attribute with this id in a component's queries and filters. */
public final class Vector2AttributeData {
    public final int id;

    public Vector2AttributeData(int id) {
        this.id = id;
    }
}
