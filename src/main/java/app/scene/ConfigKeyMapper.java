/*
 * Function that casts its input to a String key and resolves it with client.lookup.mapValue over
 * client.keys; other input types throw ClassCastException.
 */
package app.scene;

import java.util.function.Function;

public final class ConfigKeyMapper implements Function {

    public ConfigKeyMapper(final ConfigClient client) {
        this.client = client;
    }

    public final ConfigClient client;

    @Override
    public final Object apply(final Object o) {
        String key = (String) o;
        return client.lookup.mapValue(client.keys, key);
    }
}
