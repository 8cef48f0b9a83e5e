/*
 * Holds the process-wide active ActivityRecord together with the identity hash of the activity it
 * belongs to, and clears both only when clearIfActive receives that same activity.
 */
package app.scene;

import android.app.Activity;

import internal.ActivityRecord;

import java.lang.ref.WeakReference;

public final class ActiveActivityTracker {
  public static volatile ActivityRecord active;
  public static volatile Integer activeIdentity;
  /** The current app activity, as AppSystemActivity sets it. */
  public static volatile WeakReference<Activity> currentActivity;
  public static final ActiveActivityTracker INSTANCE = new ActiveActivityTracker(0);

  public ActiveActivityTracker() {}

  public final synchronized void clearIfActive(Activity activity) {
    if (active == null) return;
    // Matching uses the identity hash, not equals, so only the instance that was recorded can
    // clear the record.
    int id = System.identityHashCode(activity);
    Integer identity = activeIdentity;
    if (identity != null && identity.intValue() == id) {
      active = null;
      activeIdentity = null;
    }
  }

  public ActiveActivityTracker(int marker) {}
}
