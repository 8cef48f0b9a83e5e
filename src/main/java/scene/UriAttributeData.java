package scene;

/** Names the Uri attribute with this id in a component's queries and filters. */
public final class UriAttributeData {
    public final int id;

    public UriAttributeData(int id) {
        this.id = id;
    }
}
