/*
 * DialogLogger backed by UnifiedTelemetryLogger: an AnalyticsEventWrapper has its inner event
 * reported with the flag passed through, and any other BundleConvertible, LegacyEvent included,
 * throws the "Unsupported event type" exception.
 */
package app.scene;

import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

public final class UnifiedTelemetryEventLogger implements DialogLogger {
    public final UnifiedTelemetryLogger logger;

    public UnifiedTelemetryEventLogger(UnifiedTelemetryLogger unifiedTelemetryLogger) {
        this.logger = unifiedTelemetryLogger;
    }

    @Override
    public final void logEvent(BundleConvertible bundleConvertible, boolean flag) {
        if (bundleConvertible instanceof AnalyticsEventWrapper) {
            AnalyticsEvent event = ((AnalyticsEventWrapper) bundleConvertible).getEvent();
            this.logger.reportEvent(event, flag);
            return;
        }
        throw ObjectFactory.createException("Unsupported event type");
    }
}
