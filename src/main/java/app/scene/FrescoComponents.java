/*
 * Bundles the loader, cache and transform returned by getComponents in final fields, taken in that
 * constructor order.
 */
package app.scene;

public final class FrescoComponents {
    public final ImageTransform transform;
    public final ImageCache cache;
    public final ImageLoader loader;

    public FrescoComponents(ImageLoader loader, ImageCache cache, ImageTransform transform) {
        this.transform = transform;
        this.cache = cache;
        this.loader = loader;
    }
}
