package app.scene;

/**
 * Whether a material writes depth, by its native code.
 */
public enum DepthWriteMode {
    DISABLED(0),
    ENABLED(1);

    public final int encoding;

    DepthWriteMode(int encoding) {
        this.encoding = encoding;
    }
}
