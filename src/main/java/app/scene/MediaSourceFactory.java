/*
 * Holds an extractors factory, an extractors value and an ArrayHolder, all fixed at construction;
 * it has no methods that use them.
 */
package app.scene;

public final class MediaSourceFactory {

    public final ExtractorsFactory extractorsFactory;

    public final Extractors extractors;

    public final ArrayHolder extra;

    public MediaSourceFactory(ExtractorsFactory extractorsFactory, Extractors extractors, ArrayHolder extra) {
        this.extractorsFactory = extractorsFactory;
        this.extractors = extractors;
        this.extra = extra;
    }
}
