/*
 * Resolver for string_3 on the device path: after noting a slow call to StrictMode, it passes the
 * string value, default and mapping to ConfigClient.fetchDevice.
 */
package app.scene;

import android.os.StrictMode;

public final class DeviceStringFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        StrictMode.noteSlowCall(
                "getDeviceString can require IO and take a long time to respond to API calls");
        return ConfigClient.fetchDevice(
                client,
                client.config.stringValue,
                client.config.stringDefault,
                client.mapping.stringFlag,
                "mdcc_needle_check:string_3");
    }
}
