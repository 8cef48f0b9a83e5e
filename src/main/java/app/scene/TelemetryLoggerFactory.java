/*
 * Picks a DialogLogger with the same HzOsCheck.isSupported(78) test EventFactory uses, treating a
 * failed check as unsupported.
 */
package app.scene;

import android.content.Context;
import android.util.Log;

import com.lorletix.os.UnifiedTelemetryLogger;

public abstract class TelemetryLoggerFactory {
    private static final String TAG = "UnifiedTelemetryLogger";

    public static DialogLogger createLogger(final Context context) {
        boolean supported = false;
        try {
            supported = HzOsCheck.isSupported(78);
        } catch (Throwable t) {
            Log.i(TAG, "Failed to check HzOS version", t);
        }
        if (supported) {
            CoresdkUnifiedTelemetryLogger newLogger = new CoresdkUnifiedTelemetryLogger(0);
            // The package name becomes the logger's processName.
            newLogger.processName = context.getPackageName();
            return newLogger;
        }
        // Matches EventFactory's unsupported case: this logger accepts only the
        // AnalyticsEventWrapper events made there.
        return new UnifiedTelemetryEventLogger(UnifiedTelemetryLogger.getInstance(context));
    }
}
