package app.scene;

import android.content.Context;

/** The device-config client side that owns a log policy, observers and service connections. */
public class LogPolicyHost {
    public final Context context;

    public LogPolicyHost(Context context) {
        this.context = context;
    }

    public void logWarning(String message) {
        DeviceConfigLog.logWarning("MobileConfigBaseClient", message);
    }

    public void logException(Throwable e, String where) {
        DeviceConfigLog.logWarningWithException("MobileConfigBaseClient", where, e);
    }
}
