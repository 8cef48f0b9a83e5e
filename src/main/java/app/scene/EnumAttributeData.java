package app.scene;

/** Names the enum (stored as int) attribute with this id in a component's queries and filters. */
public final class EnumAttributeData {
    public final int id;

    public EnumAttributeData(int id) {
        this.id = id;
    }
}
