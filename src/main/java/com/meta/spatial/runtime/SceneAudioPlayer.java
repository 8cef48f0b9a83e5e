/*
 * Abstract holder for a native audio player handle, a named sound channel and the asset played on
 * it. Its private native methods address a sound by player handle plus channel name to play it,
 * change its volume, stop it or move its position.
 */
package com.meta.spatial.runtime;

import app.scene.SceneAudioPlayerCompanion;

public abstract class SceneAudioPlayer {
    /**
     * Static, so its count is shared across all SceneAudioPlayer instances.
     */
    public static int playerCount;
    public static final SceneAudioPlayerCompanion Companion = new SceneAudioPlayerCompanion(0);
    public long handle;
    public String soundChannel;
    public SceneAudioAsset soundAsset;

    private final native void nativePlaySpatialSceneAudio(long playerHandle, String channel, long soundHandle, float volume, float x, float y, float z, boolean stopPrevious);
    private final native void nativeSetVolume(long playerHandle, String channel, float volume);
    private final native void nativeStopSound(long playerHandle, String channel);
    private final native void nativeUpdateSpatialSound(long playerHandle, String channel, float x, float y, float z);

}
