package com.meta.spatial.runtime;

/** When the app's audio pauses: ACTIVITY_FOCUS follows the activity's resume and pause. */
public enum AudioPauseMode {
  ACTIVITY_FOCUS
}
