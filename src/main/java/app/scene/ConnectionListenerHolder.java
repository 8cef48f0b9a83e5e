package app.scene;

/** What a MobileConfigServiceConnection tells once the service has connected. */
public final class ConnectionListenerHolder {
    public interface Listener {
        void onConnected();
    }

    public final Listener value;

    public ConnectionListenerHolder(Listener value) {
        this.value = value;
    }
}
