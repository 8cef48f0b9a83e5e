/*
 * Sink for built telemetry events; DialogAnalytics and DialogAttachListener pass false for the
 * flag.
 */
package app.scene;

public interface DialogLogger {
    void logEvent(BundleConvertible bundleConvertible, boolean immediate);
}
