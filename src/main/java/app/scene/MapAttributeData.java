package app.scene;

/** Names the map attribute with this id in a component's queries and filters. */
public final class MapAttributeData {
    public final int id;

    public MapAttributeData(int id) {
        this.id = id;
    }
}
