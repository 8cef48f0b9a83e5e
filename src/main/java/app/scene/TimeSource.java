package app.scene;

/** The clock a scheduler reads: milliseconds since boot. */
public class TimeSource {

    public long nowMs() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
