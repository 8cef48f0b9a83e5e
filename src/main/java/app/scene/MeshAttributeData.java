package app.scene;

/** Names the mesh (Uri) attribute with this id in a component's queries and filters. */
public final class MeshAttributeData {
    public final int id;

    public MeshAttributeData(int id) {
        this.id = id;
    }
}
