package app.scene;

/** The LogSink shared with code outside DeviceConfigLog; DeviceConfigLog sets it when loaded. */
public final class LogHolder {
    public static volatile LogSink logSink;

    private LogHolder() {
    }

    public static void warn(String tag, String message) {
        sink().warn(tag, message);
    }

    public static void log(String tag, String message) {
        sink().debug(tag, message);
    }

    /** The shared sink; reading DeviceConfigLog's logger loads DeviceConfigLog, which sets it. */
    private static LogSink sink() {
        LogSink sink = logSink;
        return sink != null ? sink : DeviceConfigLog.logger;
    }
}
