package app.scene;

/**
 * How a custom material blends and writes depth, set together with its texture. The defaults suit
 * the guardian's overlay shaders, whose colours carry alpha: alpha blending, no depth writes.
 */
public final class MaterialOptions {
    public final BlendMode blendMode;
    public final DepthWriteMode depthWrite;

    public MaterialOptions(BlendMode blendMode, DepthWriteMode depthWrite) {
        this.blendMode = blendMode;
        this.depthWrite = depthWrite;
    }

    public static MaterialOptions createDefault() {
        return new MaterialOptions(BlendMode.ALPHA, DepthWriteMode.DISABLED);
    }

    public static MaterialOptions defaultOptions() {
        return createDefault();
    }
}
