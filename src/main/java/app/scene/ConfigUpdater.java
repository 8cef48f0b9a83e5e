package app.scene;

public final class ConfigUpdater implements ConfigListener2 {
    public final ConfigClient client;

    public ConfigUpdater(final ConfigClient client) {
        this.client = client;
    }

    @Override
    public final void onConfigChanged(final Object key, final Object param, final Object param1) {
        ConfigClient client = this.client;
        String name = (String) key;
        ConfigPath path = (ConfigPath) param;
        // key must be a String and param a ConfigPath, or the casts throw. The string cache is
        // updated.
        String value = (String) param1;
        ConfigClient.applyUpdate(
                client,
                path,
                name,
                client.stringCache,
                value);
    }
}
