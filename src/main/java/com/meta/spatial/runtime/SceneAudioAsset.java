/*
 * Wraps a native audio asset loaded from a local file. The constructor creates the native handle
 * first, then uses it to read whether the sound can be spatialized and its duration, storing both
 * once. destroy releases the handle and sets it to 0, so later calls skip the native release.
 * Scene.playSound passes this handle to native playback.
 */
package com.meta.spatial.runtime;

import app.scene.ObjectCleaner;
import app.scene.SceneAudioAssetDestroyer;
import app.scene.SceneAudioAssetCompanion;

import com.meta.spatial.core.SpatialInterface;

public final class SceneAudioAsset {
    public static final String TAG = "SceneAudioAsset";
    public static SpatialInterface spatialInterface;
    public static final SceneAudioAssetCompanion Companion = new SceneAudioAssetCompanion(0);
    public final SpatialInterface spatialInterface_;
    /**
     * 0 after destroy; Scene.playSound passes this value on without checking it.
     */
    public long handle;
    public final boolean canBeSpatialized;
    public final float duration;

    private final native boolean nativeCanBeSpatialized(long appPtr, long assetHandle);

    private final native long nativeCreateFromLocalFile(long appPtr, String path);

    private final native void nativeDestroy(long assetHandle);

    private final native float nativeDuration(long appPtr, long assetHandle);

    public SceneAudioAsset(SpatialInterface spatialInterface, String assetFilePath) {
        this.spatialInterface_ = spatialInterface;
        this.handle = nativeCreateFromLocalFile(spatialInterface.appPtr_, assetFilePath);
        this.canBeSpatialized = nativeCanBeSpatialized(spatialInterface.appPtr_, this.handle);
        this.duration = nativeDuration(spatialInterface.appPtr_, this.handle);
    }

    public final void destroy() {
        if (this.handle != 0) {
            nativeDestroy(this.handle);
        }
        this.handle = 0L;
    }

    @Override
    public final void finalize() {
        // Runs at finalization and registers this instance with ObjectCleaner together with
        // SceneAudioAssetDestroyer, instead of calling destroy directly.
        ObjectCleaner.register(this, SceneAudioAssetDestroyer.INSTANCE);
    }
}
