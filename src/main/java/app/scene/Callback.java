package app.scene;

/** The callback half of a ListenerCallbackPair. */
public interface Callback {
}
