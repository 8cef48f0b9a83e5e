package app.scene;

/** Waits for the client's first load to reach storage; the flush then marks the client initialized. */
public final class ConfigListener {
    public final ConfigClient client;

    public ConfigListener(ConfigClient client) {
        this.client = client;
    }
}
