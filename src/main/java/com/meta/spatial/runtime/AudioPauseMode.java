package com.meta.spatial.runtime;

/**
 * When the scene's audio pauses.
 */
public enum AudioPauseMode {
    ACTIVITY_FOCUS
}
