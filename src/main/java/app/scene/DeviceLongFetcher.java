/*
 * Resolver for long_3 on the device path: the call is noted as slow to StrictMode before
 * ConfigClient.fetchDevice reads it with the long value, default and mapping.
 */
package app.scene;

import android.os.StrictMode;

public final class DeviceLongFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        StrictMode.noteSlowCall(
                "getDeviceLong can require IO and take a long time to respond to API calls");
        return ConfigClient.fetchDevice(
                client,
                client.config.longValue,
                client.config.longDefault,
                client.mapping.longFlag,
                "mdcc_needle_check:long_3");
    }
}
