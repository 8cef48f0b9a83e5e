package app.scene;

import android.content.Context;

/**
 * Logging for the client's background work, and the sampling rates of its telemetry, which the
 * client sets from the logging_rate params once it has loaded.
 */
public final class SubscribeLog {
    private static final String TAG = "DeviceConfigClient";

    public static volatile float needleCheckRate;
    public static volatile float cacheSizeRate;
    public static volatile float exposureRate;

    private SubscribeLog() {
    }

    public static void logException(Context context, Throwable e) {
        DeviceConfigLog.logError(TAG, "Background work failed in " + context.getPackageName(), e);
    }

    public static void logMessage(Context context, String message) {
        DeviceConfigLog.logWarning(TAG, context.getPackageName() + ": " + message);
    }

    public static void warn(String tag, String message) {
        DeviceConfigLog.logWarning(tag, message);
    }

    public static void error(String tag, Throwable e) {
        DeviceConfigLog.logError(tag, "Subscribe failed", e);
    }
}
