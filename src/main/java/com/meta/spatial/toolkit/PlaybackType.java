package com.meta.spatial.toolkit;

/** How an Animated component's track repeats. */
public enum PlaybackType {
    LOOP
}
