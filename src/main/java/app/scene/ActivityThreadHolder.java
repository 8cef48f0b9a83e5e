/*
 * Lazily caches the result of ActivityThread.currentActivityThread() in a static field. A null
 * result is not cached, so a later call queries again.
 */
package app.scene;

import android.app.ActivityThread;

public abstract class ActivityThreadHolder {
  public static ActivityThread cachedThread;

  public static final ActivityThread currentThread() {
    ActivityThread activityThread = cachedThread;
    if (activityThread == null) {
      activityThread = ActivityThread.currentActivityThread();
      cachedThread = activityThread;
    }
    return activityThread;
  }

}
