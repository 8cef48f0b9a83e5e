package com.meta.spatial.toolkit;

/** How an Animated component's track is played. */
public enum PlaybackState {
    PLAYING
}
