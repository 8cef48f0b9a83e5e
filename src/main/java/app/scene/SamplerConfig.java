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
}
