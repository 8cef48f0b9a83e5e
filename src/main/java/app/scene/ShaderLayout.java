package app.scene;

/**
 * Vertex layout a custom shader expects, by its native code.
 */
public enum ShaderLayout {
    COMPACT(0),
    TWO_UV(1);

    public final int layout;

    ShaderLayout(int layout) {
        this.layout = layout;
    }
}
