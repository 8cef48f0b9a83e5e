package app.scene;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    /** Logs a debug line, formatted like String.format. */
    public static void log(String tag, String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }
}
