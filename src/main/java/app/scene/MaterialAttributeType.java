package app.scene;

/**
 * Type of a custom material attribute, by its native id.
 */
public enum MaterialAttributeType {
    Vector4(0),
    Texture2D(1);

    public final int id;

    MaterialAttributeType(int id) {
        this.id = id;
    }
}
