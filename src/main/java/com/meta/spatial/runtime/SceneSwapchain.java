/*
 * Wraps a native swapchain handle: it exposes the handle's Android Surface and forwards sampler
 * settings. The native object is released explicitly by destroy or, on finalization, by scheduling
 * with ObjectCleaner.
 */
package com.meta.spatial.runtime;

import app.scene.ObjectCleaner;
import app.scene.SamplerConfig;
import shared.SceneSwapchainDestroyer;

import android.view.Surface;

public final class SceneSwapchain {
    public long handle;
    public static final SceneSwapchain$Companion Companion = new SceneSwapchain$Companion(0);

    public SceneSwapchain(long handle) {
        this.handle = handle;
    }

    /**
     * Zeroing the handle makes later calls do nothing, so nativeDestroy runs at most once per
     * handle.
     */
    public final void destroy() {
        if (this.handle != 0L) {
            this.nativeDestroy(this.handle);
            this.handle = 0;
        }
    }

    @Override
    public final void finalize() {
        ObjectCleaner.schedule(this, SceneSwapchainDestroyer.INSTANCE);
    }

    public final Surface getSurface() {
        return this.nativeGetSurface(this.handle);
    }

    /**
     * Flattens the config into integer filter and address-mode codes plus the LOD bias; a null
     * samplerConfig fails on the first field access.
     */
    public final void updateSampler(SamplerConfig samplerConfig) {
        this.nativeUpdateSampler(this.handle, samplerConfig.magFilter.filter, samplerConfig.minFilter.filter, samplerConfig.mipmapMode.filter, samplerConfig.addressModeU.mode, samplerConfig.addressModeV.mode, samplerConfig.lodBias);
    }

    private final native Surface nativeGetSurface(long handle);

    private final native long nativeGetPlatformSwapchain(long handle);

    private final native void nativeUpdateSampler(long handle, int magFilter, int minFilter, int mipmapMode, int addressModeU, int addressModeV, float lodBias);

    private final native void nativeDestroy(long handle);
}
