package app.scene;

/**
 * Which faces of a material's triangles are drawn, by its native code.
 */
public enum Sidedness {
    FRONT_SIDED(0),
    BACK_SIDED(1);

    public final int encoding;

    Sidedness(int encoding) {
        this.encoding = encoding;
    }
}
