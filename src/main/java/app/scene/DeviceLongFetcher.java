package app.scene;

import android.os.StrictMode;

public final class DeviceLongFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        // Reported to StrictMode before the device read, which may do IO. The flag name must match
        // long_3.
        StrictMode.noteSlowCall(
                "getDeviceLong can require IO and take a long time to respond to API calls");
        FlagConfig flagConfig = client.mapping.longFlag;
        ConfigParams config = client.config;
        return ConfigClient.fetchDevice(
                client,
                config.longValue,
                config.longDefault,
                flagConfig,
                "mdcc_needle_check:long_3");
    }
}
