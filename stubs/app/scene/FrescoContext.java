package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the shared state the binder creates and releases drawables with. */
public final class FrescoContext {
    public final DrawableConfig drawableConfig;

    public FrescoContext(DrawableConfig drawableConfig) {
        this.drawableConfig = drawableConfig;
    }

    public void releaseDrawable(Drawable2 drawable) {
        ((FrescoDrawable) drawable).release();
    }
}
