package app.scene;

/**
 * Type of a custom material attribute, by its native id.
 */
public enum AttributeType2 {
    Vector4(0),
    Texture2D(1);

    public final int id;

    AttributeType2(int id) {
        this.id = id;
    }
}
