/*
 * Function that casts its argument to a String key and maps it with client.lookup.mapSetting over
 * client.keys; non-String input throws ClassCastException.
 */
package app.scene;

import java.util.function.Function;

public final class SettingUriMapper implements Function {
    public SettingUriMapper(final ConfigClient client) {
        this.client = client;
    }

    public final ConfigClient client;

    @Override
    public final Object apply(final Object o) {
        String key = (String) o;
        return client.lookup.mapSetting(client.keys, key);
    }
}
