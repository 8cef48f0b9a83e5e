package app.scene;

public final class ConfigUpdaterI implements ConfigListener2 {
    public final ConfigClient client;

    public ConfigUpdaterI(final ConfigClient client) {
        this.client = client;
    }

    @Override
    public final void onConfigChanged(final Object key, final Object param, final Object param1) {
        ConfigClient client = this.client;
        String name = (String) key;
        ConfigPath path = (ConfigPath) param;
        // key must be a String and param a ConfigPath, or the casts throw. The long cache is
        // updated.
        Long value = (Long) param1;
        ConfigClient.applyUpdate(
                client,
                path,
                name,
                client.longCache,
                value);
    }
}
