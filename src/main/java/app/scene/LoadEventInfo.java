package app.scene;

import android.net.Uri;

/** Which load an event is about, and when it was reported. */
public final class LoadEventInfo {

    public final long loadTaskId;

    public final Uri uri;

    public final long elapsedRealtimeMs;

    public LoadEventInfo(long loadTaskId, Uri uri, long elapsedRealtimeMs) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
