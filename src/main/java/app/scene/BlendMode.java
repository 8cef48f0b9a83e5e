package app.scene;

/**
 * Colour blending of a material, by its native code.
 */
public enum BlendMode {
    OPAQUE(0),
    ALPHA(1),
    ADDITIVE(2);

    public final int mode;

    BlendMode(int mode) {
        this.mode = mode;
    }
}
