package app.scene;

/**
 * One attribute a custom shader declares: its type and name.
 */
public final class AttributeSpec {
    public final MaterialAttributeType type;
    public final String name;

    public AttributeSpec(MaterialAttributeType type, String name) {
        this.type = type;
        this.name = name;
    }
}
