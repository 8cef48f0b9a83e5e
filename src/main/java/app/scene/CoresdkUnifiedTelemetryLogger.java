/*
 * Sends enabled legacy analytics events to the platform telemetry service, stamping each one with
 * the base process name. Any other event type throws. A non-zero report status is only logged.
 */
package app.scene;

import android.app.Application;
import android.util.Log;

import horizonos.os.telemetry.TelemetryManager;

public final class CoresdkUnifiedTelemetryLogger implements DialogLogger {
  public String processName;

  public CoresdkUnifiedTelemetryLogger() {
    super();
    // A process name such as "com.x:remote" becomes "com.x", while a name with no colon is kept
    // whole.
    String processName = Application.getProcessName();
    if(processName.contains(":")) {
      processName = processName.split(":")[0];
    }

    this.processName = processName;
  }

  @Override
  public final void logEvent(BundleConvertible event, boolean includePlatformLevel) {
    if(!(event instanceof LegacyEvent)) {
      throw ObjectFactory.newIllegalArgumentException("event is not an AnalyticsEvent");
    }

    LegacyEvent legacyEvent = (LegacyEvent)event;
    // A disabled event is dropped quietly and is not stamped.
    if(legacyEvent.enabled) {
      event.putValue("utl_logging_package", this.processName);
      // includePlatformLevel true reports with id 120001 and false reports with 120000.
      int eventId = includePlatformLevel ? 120001 : 120000;
      EventBundleSupplier supplier = new EventBundleSupplier();
      supplier.event = legacyEvent;
      int status = TelemetryManager.reportPlatformEvent(eventId, supplier);
      if(status != 0) {
        Log.e("CoresdkUnifiedTelemetryLogger",
            ObjectFactory.appendInt(StringUtils.newBuilder("reportEvent failed with status: "), status));
      }
    }
  }

  public CoresdkUnifiedTelemetryLogger(int ignored) {}
}
