/*
 * Function that resolves a String key with client.lookup.mapDefault over client.keys; passing
 * anything but a String throws ClassCastException.
 */
package app.scene;

import java.util.function.Function;

public final class ConfigKeyMapperD implements Function {
    public ConfigKeyMapperD(final ConfigClient client) {
        this.client = client;
    }

    public final ConfigClient client;

    @Override
    public final Object apply(final Object o) {
        String key = (String) o;
        return client.lookup.mapDefault(client.keys, key);
    }
}
