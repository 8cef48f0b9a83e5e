/*
 * Function mapping a String key through client.lookup.mapFlag against client.keys; a non-String
 * argument fails the cast with ClassCastException.
 */
package app.scene;

import java.util.function.Function;

public final class ConfigKeyMapperB implements Function {
    public ConfigKeyMapperB(final ConfigClient client) {
        this.client = client;
    }

    public final ConfigClient client;

    @Override
    public final Object apply(final Object o) {
        String key = (String) o;
        return client.lookup.mapFlag(client.keys, key);
    }
}
