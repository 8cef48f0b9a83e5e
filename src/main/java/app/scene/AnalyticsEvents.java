/*
 * Static helpers with no instances: newEvent builds an AnalyticsEvent from a name and a sampling
 * rate, and getLogger returns the UnifiedTelemetryLogger instance for a context.
 */
package app.scene;

import android.content.Context;

import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

public abstract class AnalyticsEvents {
    public static AnalyticsEvent newEvent(String name, float samplingRate) {
        return new AnalyticsEvent(name, samplingRate);
    }

    public static UnifiedTelemetryLogger getLogger(Context context) {
        return UnifiedTelemetryLogger.getInstance(context);
    }
}
