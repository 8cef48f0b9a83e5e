package app.scene;

/** Names the entity attribute with this id in a component's queries and filters. */
public final class EntityAttributeData {
    public final int id;

    public EntityAttributeData(int id) {
        this.id = id;
    }
}
