/*
 * Wraps a native receiver for dialog outcomes. setDialogResult passes a String and setHitDialog
 * passes a Boolean into the peer that initHybrid0 creates, and releaseHybrid destroys that peer
 * through fbjni.
 */
package com.lorletix.guardiansetup

import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class NativeGuardianDialogReceiver(@JvmField val mHybridData: HybridData) {
    // Creates a new native peer for this receiver.
    constructor() : this(initHybrid0())

    fun releaseHybrid() {
        mHybridData.resetNative()
    }

    external fun setDialogResult(value: String)

    external fun setHitDialog(value: Boolean)

    companion object {
        @JvmStatic private external fun initHybrid0(): HybridData

        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
