package app.scene;

public final class BooleanConfigUpdater implements ConfigListener2 {
    public final ConfigClient client;

    public BooleanConfigUpdater(final ConfigClient client) {
        this.client = client;
    }

    @Override
    public final void onConfigChanged(final Object key, final Object path, final Object value) {
        String name = (String) key;
        ConfigPath configPath = (ConfigPath) path;
        // key must be a String and path a ConfigPath, or the casts throw. The boolean cache is
        // updated.
        boolean booleanValue = ObjectFactory.toBoolean(value);
        ConfigClient.applyUpdate(
                client,
                configPath,
                name,
                client.booleanCache,
                booleanValue);
    }
}
