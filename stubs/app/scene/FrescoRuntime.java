package app.scene;

/**
 * Stand-in for the maker's image library (Fresco-like): the set-up image pipeline that
 * DefaultContextProvider hands on to.
 */
public final class FrescoRuntime implements FrescoContextProvider {
    private final FrescoContext context = new FrescoContext(new DrawableConfig());
    private final FrescoComponents components = new FrescoComponents(new ImageLoader(), new ImageCache(16 * 1024 * 1024), new ImageTransform());

    @Override
    public FrescoContext getContext() {
        return context;
    }

    @Override
    public FrescoComponents getComponents() {
        return components;
    }
}
