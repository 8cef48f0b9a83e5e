package app.scene;

/** The LogSink shared with code outside DeviceConfigLog; DeviceConfigLog sets it when loaded. */
public final class LogHolder {
    public static volatile LogSink logSink;

    private LogHolder() {
    }
}
