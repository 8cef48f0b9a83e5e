/*
 * Immutable pair of a listener and a callback; the constructor takes the callback first.
 */
package app.scene;

public final class ListenerCallbackPair {

    public final Listener listener;

    public final Callback callback;

    public ListenerCallbackPair(Callback callback, Listener listener) {
        this.listener = listener;
        this.callback = callback;
    }
}
