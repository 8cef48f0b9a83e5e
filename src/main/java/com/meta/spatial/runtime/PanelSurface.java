/*
 * Sets up a render target for a panel. The constructor fixes the mip count, may allocate a black
 * SceneTexture, and then gets an Android Surface, either straight from a SceneSwapchain or from a
 * native image reader that feeds the swapchain and/or the texture. Which path it takes depends on
 * useSwapchain, useTexture, the mip count and whether fragmentShader is empty. destroy tears down
 * the handles created here. surfaceHandle_ stays 0 when no native image reader was made, so
 * destroy skips that step.
 */
package com.meta.spatial.runtime;

import app.scene.Preconditions;
import app.scene.SamplerConfig;

import android.graphics.Color;
import android.view.Surface;

public final class PanelSurface {
    public final int heightInPx;
    public final boolean isProtected;
    public final int mips;
    public final String fragmentShader;
    public final SamplerConfig samplerConfig;
    /**
     * Set to null by destroy; it is null from the start when a swapchain is used without
     * useTexture.
     */
    public SceneTexture texture;
    public SceneSwapchain swapchain;
    /**
     * Native image reader handle from nativeCreateImageReader or nativeCreateImageReaderSwapchain.
     * It is 0 on the direct Android swapchain path and after destroy.
     */
    public long surfaceHandle_;
    public final boolean useSwapchain;
    public final boolean useTexture;
    public Surface surface;
    public final int widthInPx;

    public PanelSurface(Scene scene, int widthInPx, int heightInPx, int mips, SamplerConfig samplerConfig, boolean useSwapchain, boolean useTexture, String fragmentShader, boolean isProtected) {
        Preconditions.checkNotNullParameter(scene, 0);
        Preconditions.checkNotNullParameter(samplerConfig, 4);
        Preconditions.checkNotNullParameter(fragmentShader, 7);
        this.widthInPx = widthInPx;
        this.heightInPx = heightInPx;
        this.samplerConfig = samplerConfig;
        this.useSwapchain = useSwapchain;
        this.useTexture = useTexture;
        this.fragmentShader = fragmentShader;
        this.isProtected = isProtected;
        // A negative mip count means the full mip chain down to 1x1
        if (mips < 0) {
            int width = widthInPx;
            int height = heightInPx;
            mips = 1;
            // Halves each side, never below 1, until both reach 1, counting levels along the way.
            // For 4x2: 4x2 gives 1, 2x1 gives 2, 1x1 gives 3, so mips becomes 3.
            while (width != 1 || height != 1) {
                width = Math.max(1, width / 2);
                height = Math.max(1, height / 2);
                mips++;
            }
        }
        this.mips = mips;
        SceneTexture sceneTexture = null;
        // A texture is needed whenever there is no swapchain, since the image reader then writes
        // only into it, and whenever useTexture asks for one alongside the swapchain.
        if (!useSwapchain || useTexture) {
            Color color = Color.valueOf(Color.BLACK);
            sceneTexture = new SceneTexture(this.widthInPx, this.heightInPx, mips, this.samplerConfig, color);
        }
        this.texture = sceneTexture;
        if (useSwapchain) {
            Surface surface;
            // The direct Android swapchain is used only with a single mip, an empty fragment
            // shader and no texture. Any other combination goes through a native image reader.
            if (this.mips == 1 && fragmentShader.equals("") && !useTexture) {
                SceneSwapchain sceneSwapchain = SceneSwapchain.Companion.createAsAndroid(this.widthInPx, this.heightInPx, isProtected);
                this.swapchain = sceneSwapchain;
                this.surfaceHandle_ = 0L;
                surface = sceneSwapchain.getSurface();
                Preconditions.checkNotNull(surface);
            } else {
                SceneSwapchain sceneSwapchain = SceneSwapchain.Companion.create(this.widthInPx, this.heightInPx, this.mips);
                this.swapchain = sceneSwapchain;
                long appPtr = scene.spatialInterface.appPtr_;
                Number handle = sceneSwapchain.handle;
                Preconditions.checkNotNull(handle);
                long swapchainHandle = handle.longValue();
                // Passes 0 as the texture handle when no texture was created, meaning useTexture
                // was false.
                long surfaceHandle = nativeCreateImageReaderSwapchain(appPtr, this.widthInPx, this.heightInPx, swapchainHandle, sceneTexture != null ? sceneTexture.handle : 0L, fragmentShader);
                this.surfaceHandle_ = surfaceHandle;
                surface = nativeImageReaderGetSurface(surfaceHandle);
            }
            this.surface = surface;
            if (this.swapchain != null) {
                this.swapchain.updateSampler(this.samplerConfig);
                return;
            }
            return;
        }
        // The non-swapchain path relies on the check at the top having created sceneTexture,
        // because useSwapchain is false here.
        this.swapchain = null;
        long appPtr = scene.spatialInterface.appPtr_;
        Preconditions.checkNotNull(sceneTexture);
        long surfaceHandle = nativeCreateImageReader(appPtr, this.widthInPx, this.heightInPx, sceneTexture.handle, fragmentShader);
        this.surfaceHandle_ = surfaceHandle;
        this.surface = nativeImageReaderGetSurface(surfaceHandle);
    }

    /**
     * Tears down in this order: native image reader, swapchain, texture, Surface. Every field is
     * then reset, so a second call finds nothing left and does nothing.
     */
    public final void destroy() {
        long surfaceHandle = this.surfaceHandle_;
        if (surfaceHandle != 0) {
            nativeImageReaderDestroy(surfaceHandle);
            this.surfaceHandle_ = 0L;
        }
        SceneSwapchain sceneSwapchain = this.swapchain;
        if (sceneSwapchain != null) {
            sceneSwapchain.destroy();
        }
        SceneTexture sceneTexture = this.texture;
        if (sceneTexture != null) {
            sceneTexture.destroy();
        }
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.swapchain = null;
        this.texture = null;
        this.surface = null;
    }

    private final native long nativeCreateImageReader(long appPtr, int width, int height, long textureHandle, String fragmentShader);

    private final native long nativeCreateImageReaderSwapchain(long appPtr, int width, int height, long swapchainHandle, long textureHandle, String fragmentShader);

    private final native void nativeImageReaderDestroy(long surfaceHandle);

    private final native Surface nativeImageReaderGetSurface(long surfaceHandle);
}
