/*
 * Iterable view over an EntityCollection; each iterator call returns the delegate's own iterator.
 */
package app.scene;

import java.util.Iterator;

public final class WrappedIterable implements Iterable, KMappedMarker {

    public final EntityCollection delegate;

    public WrappedIterable(EntityCollection delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Iterator iterator() {
        return this.delegate.iterator();
    }
}
