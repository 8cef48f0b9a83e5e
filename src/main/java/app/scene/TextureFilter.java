package app.scene;

/**
 * Texel and mip filtering of a sampler, by its native code.
 */
public enum TextureFilter {
    NEAREST(0),
    LINEAR(1);

    public final int filter;

    TextureFilter(int filter) {
        this.filter = filter;
    }
}
