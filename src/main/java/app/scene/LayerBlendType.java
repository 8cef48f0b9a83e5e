package app.scene;

/** How a panel's compositor layer blends with what is behind it. */
public enum LayerBlendType {
    OPAQUE,
    MASKED,
    ALPHA_BLEND
}
