/*
 * Each log method writes straight to android.util.Log at its own priority without consulting
 * level; only isEnabled compares against it, so filtering happens only where a caller asks
 * isEnabled first.
 */
package app.scene;

import android.util.Log;

/** A LogSink that writes to logcat, passing only priorities at or above its level. */
public final class DefaultLogger implements LogSink {
    /**
     * One shared instance; setLevel on it changes the level for every user of DEFAULT.
     */
    public static final DefaultLogger DEFAULT = new DefaultLogger();

    /**
     * Starts at Log.INFO; volatile so a level set on one thread is seen by isEnabled on others.
     */
    private volatile int level = Log.INFO;

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void errorWithException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public boolean isEnabled(int priority) {
        // With the default INFO level, Log.DEBUG (3) is rejected and Log.WARN (5) passes.
        return priority >= level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void warnWithException(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void verboseWithException(String tag, String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }
}
