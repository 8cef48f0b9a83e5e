package app.scene;

/**
 * How a sampler addresses texture coordinates outside 0..1, by its native code.
 */
public enum TextureWrapMode {
    REPEAT(0),
    CLAMP_TO_EDGE(2);

    public final int mode;

    TextureWrapMode(int mode) {
        this.mode = mode;
    }
}
