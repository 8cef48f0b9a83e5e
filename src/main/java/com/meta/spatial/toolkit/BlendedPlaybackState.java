package com.meta.spatial.toolkit;

/** How a BlendedAnimation's track is played. */
public enum BlendedPlaybackState {
    PLAYING
}
