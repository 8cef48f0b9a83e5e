/*
 * Owns a native render-system peer. render is static and passes only a play time in milliseconds,
 * while releaseHybrid destroys this object's peer through fbjni.
 */
package com.lorletix.guardiansetup

import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class NativeRenderSystem(@JvmField val mHybridData: HybridData) {
    // Creates a new native peer for this system.
    constructor() : this(initHybrid0())

    fun releaseHybrid() {
        mHybridData.resetNative()
    }

    companion object {
        @JvmStatic private external fun initHybrid0(): HybridData

        @JvmStatic external fun render(currentPlayTimeInMS: Long)

        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
