/*
 * Builds a LoadEventInfo stamped with SystemClock.elapsedRealtime, the milliseconds since boot
 * including deep sleep.
 */
package app.scene;

import android.net.Uri;
import android.os.SystemClock;

public final class LoadEventInfos {

    private LoadEventInfos() {
    }

    public static LoadEventInfo create(long loadTaskId, Uri uri) {
        return new LoadEventInfo(loadTaskId, uri, SystemClock.elapsedRealtime());
    }
}
