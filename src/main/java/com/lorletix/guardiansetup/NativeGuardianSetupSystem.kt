/*
 * Owns a native setup-system peer. tick is static, so it passes only a play time in milliseconds
 * and needs no instance, while releaseHybrid destroys this object's peer.
 */
package com.lorletix.guardiansetup

import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class NativeGuardianSetupSystem(@JvmField val mHybridData: HybridData) {
    // Creates a new native peer for this system.
    constructor() : this(initHybrid0())

    fun releaseHybrid() {
        mHybridData.resetNative()
    }

    companion object {
        @JvmStatic private external fun initHybrid0(): HybridData

        @JvmStatic external fun tick(currentPlayTimeInMS: Long)

        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
