/*
 * Holds a native setup-service peer and exposes static native entry points for its lifecycle. init
 * takes the Android Context, a start time, the dialog requester and receiver, a previous task dump
 * and a callback. shutdown, setCurrentUser, onVrReady and getDumpStr take no instance.
 */
package com.lorletix.guardiansetup

import android.content.Context
import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class NativeGuardianSetupService(@JvmField val mHybridData: HybridData) {
    // Creates a new native peer for this service.
    constructor() : this(initHybrid0())

    fun releaseHybrid() {
        mHybridData.resetNative()
    }

    companion object {
        @JvmStatic private external fun initHybrid0(): HybridData

        /**
         * This static native init is unrelated to the companion's Kotlin init block below, which
         * only loads the library.
         */
        @JvmStatic
        external fun init(
            context: Context,
            currentPlayTimeInMS: Long,
            dialogRequester: ISetupDialogRequester,
            guardianPreviousStepTaskDump: String,
            setupDialogReceiver: NativeGuardianDialogReceiver,
            callback: () -> Unit
        )

        @JvmStatic external fun shutdown()

        @JvmStatic external fun setCurrentUser(userId: Int): Boolean

        @JvmStatic external fun onVrReady()

        /**
         * props is a List<Any>, so no element type is enforced on this side.
         */
        @JvmStatic external fun getDumpStr(props: List<Any>): String

        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
