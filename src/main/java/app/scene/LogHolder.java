package app.scene;

import android.util.Log;

/** The log calls of the image binding, written to android.util.Log. */
public final class LogHolder {
    private LogHolder() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
