/*
 * A factory for SceneSwapchain: each create method asks native code for a handle and wraps it
 * without checking it, one passing a format value and the other a Vulkan flag.
 */
package com.meta.spatial.runtime;

public final class SceneSwapchain$Companion {
    public SceneSwapchain$Companion() {
    }

    public final SceneSwapchain create(int width, int height, int format) {
        long handle = this.nativeCreate(width, height, format);
        return new SceneSwapchain(handle);
    }

    public final SceneSwapchain createAsAndroid(int width, int height, boolean isVulkan) {
        long handle = this.nativeCreateAsAndroid(width, height, isVulkan);
        return new SceneSwapchain(handle);
    }

    private final native long nativeCreate(int width, int height, int format);

    private final native long nativeCreateAsAndroid(int width, int height, boolean isVulkan);

    public SceneSwapchain$Companion(int unused) {
    }
}
