/*
 * Resolver for the boolean_3 flag on the device path: it first marks the call as slow for
 * StrictMode, then hands the boolean value, default and mapping to ConfigClient.fetchDevice.
 */
package app.scene;

import android.os.StrictMode;

public final class DeviceBooleanFetcher implements Resolver {

    @Override
    public final Object fetch(final ConfigClient client) {
        // Only takes effect when the current thread's StrictMode policy detects custom slow calls.
        StrictMode.noteSlowCall(
                "getDeviceBoolean can require IO and take a long time to respond to API calls");
        return ConfigClient.fetchDevice(
                client,
                client.config.booleanValue,
                client.config.booleanDefault,
                client.mapping.booleanFlag,
                "mdcc_needle_check:boolean_3");
    }
}
