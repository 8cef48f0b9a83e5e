package app.scene;

/**
 * How a texture or swapchain is sampled: linear filtering and repeat addressing unless set.
 */
public final class SamplerConfig {
    public TextureFilter magFilter = TextureFilter.LINEAR;
    public TextureFilter minFilter = TextureFilter.LINEAR;
    public TextureFilter mipmapMode = TextureFilter.LINEAR;
    public TextureWrapMode addressModeU = TextureWrapMode.REPEAT;
    public TextureWrapMode addressModeV = TextureWrapMode.REPEAT;
    public float lodBias;

    public SamplerConfig() {
    }

    /**
     * Each argument left null keeps its default. The last argument marks the arguments left to
     * their defaults, which the nulls already tell, and lodBias's default is 0.
     */
    public SamplerConfig(TextureWrapMode addressModeU, TextureWrapMode addressModeV, TextureFilter magFilter,
            TextureFilter minFilter, TextureFilter mipmapMode, float lodBias, int defaults) {
        if (addressModeU != null) {
            this.addressModeU = addressModeU;
        }
        if (addressModeV != null) {
            this.addressModeV = addressModeV;
        }
        if (magFilter != null) {
            this.magFilter = magFilter;
        }
        if (minFilter != null) {
            this.minFilter = minFilter;
        }
        if (mipmapMode != null) {
            this.mipmapMode = mipmapMode;
        }
        this.lodBias = lodBias;
    }
}
