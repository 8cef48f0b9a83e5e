package app.scene;

/**
 * How a panel's image is split between the eyes: the second view's offset and each view's scale in
 * texture space. Layers get the ordinal.
 */
public enum StereoMode {
    None(0.0f, 0.0f, 1.0f, 1.0f);

    public final float view2OffsetX;
    public final float view2OffsetY;
    public final float viewScaleX;
    public final float viewScaleY;

    StereoMode(float view2OffsetX, float view2OffsetY, float viewScaleX, float viewScaleY) {
        this.view2OffsetX = view2OffsetX;
        this.view2OffsetY = view2OffsetY;
        this.viewScaleX = viewScaleX;
        this.viewScaleY = viewScaleY;
    }
}
