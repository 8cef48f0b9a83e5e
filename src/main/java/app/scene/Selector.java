/*
 * Holds the MediaSourceFactory passed in, fixed once constructed.
 */
package app.scene;

public final class Selector {

    public final MediaSourceFactory mediaSourceFactory;

    public Selector(MediaSourceFactory mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }
}
