package com.meta.spatial.toolkit;

/** How a BlendedAnimation's track repeats. */
public enum BlendedPlaybackType {
    LOOP
}
