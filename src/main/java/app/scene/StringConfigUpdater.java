package app.scene;

public final class StringConfigUpdater implements ConfigListener2 {
    public final ConfigClient client;

    public StringConfigUpdater(final ConfigClient client) {
        this.client = client;
    }

    @Override
    public final void onConfigChanged(final Object key, final Object path, final Object value) {
        String name = (String) key;
        ConfigPath configPath = (ConfigPath) path;
        // key must be a String and path a ConfigPath, or the casts throw. The string cache is
        // updated.
        String stringValue = (String) value;
        ConfigClient.applyUpdate(
                client,
                configPath,
                name,
                client.stringCache,
                stringValue);
    }
}
