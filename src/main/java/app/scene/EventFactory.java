/*
 * Chooses the event class by platform support: LegacyEvent when HzOsCheck.isSupported(78) returns
 * true, otherwise AnalyticsEventWrapper.
 */
package app.scene;

import android.util.Log;

public abstract class EventFactory {
    private static final String TAG = "UnifiedTelemetryLogger";

    public static BundleConvertible createEvent(final String eventName) {
        boolean supported = false;
        try {
            supported = HzOsCheck.isSupported(78);
        } catch (Throwable t) {
            Log.i(TAG, "Failed to check HzOS version", t);
        }
        if (supported) return new LegacyEvent(eventName);
        return new AnalyticsEventWrapper(eventName);
    }
}
