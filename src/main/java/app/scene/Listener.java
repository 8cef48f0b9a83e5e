package app.scene;

/** The listener half of a ListenerCallbackPair. */
public interface Listener {
}
