package app.scene;

/**
 * One attribute a custom shader declares: its type and name.
 */
public final class AttributeSpec {
    public final AttributeType2 type;
    public final String name;

    public AttributeSpec(AttributeType2 type, String name) {
        this.type = type;
        this.name = name;
    }
}
