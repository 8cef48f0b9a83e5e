package app.scene;

public final class ConfigUpdaterH implements ConfigListener2 {
    public final ConfigClient client;

    public ConfigUpdaterH(final ConfigClient client) {
        this.client = client;
    }

    @Override
    public final void onConfigChanged(final Object key, final Object param, final Object param1) {
        ConfigClient client = this.client;
        String name = (String) key;
        ConfigPath path = (ConfigPath) param;
        // key must be a String and param a ConfigPath, or the casts throw. The double cache is
        // updated.
        Double value = (Double) param1;
        ConfigClient.applyUpdate(
                client,
                path,
                name,
                client.doubleCache,
                value);
    }
}
