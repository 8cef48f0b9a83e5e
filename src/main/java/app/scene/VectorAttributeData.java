package app.scene;

/** Names the Vector3 attribute with this id in a component's queries and filters. */
public final class VectorAttributeData {
    public final int id;

    public VectorAttributeData(int id) {
        this.id = id;
    }
}
