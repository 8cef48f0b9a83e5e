/*
 * Declares native entry points that set local node transforms for several scene objects in one
 * call, either per object or sparse by node index.
 */
package com.meta.spatial.runtime;

public final class SceneObject$Companion {
    public SceneObject$Companion() {
    }

    private final native void nativeSetLocalNodeTransformsBatchMultiObject(long[] handles, float[] transforms, int objectCount);

    private final native void nativeSetLocalNodeTransformsBatchMultiObjectSparse(long[] handles, int[] nodeIndices,
            float[] transforms, int count);

    public SceneObject$Companion(int unused) {
    }
}
