package com.lorletix.guardiansetup

import android.os.Bundle
import android.os.SystemClock
import com.meta.spatial.toolkit.AppSystemActivity

/**
 * The app's activity. On top of the VR host it starts the setup engine, with the dialog manager
 * that shows the engine's dialogs and the receiver that takes their results, tells the engine when
 * VR is ready, and shuts it down when the activity goes.
 */
class MainActivity : AppSystemActivity() {

  private var dialogReceiver: NativeGuardianDialogReceiver? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    instance = this
    val receiver = NativeGuardianDialogReceiver()
    dialogReceiver = receiver
    val dialogMgr = SetupDialogMgr(this, receiver)
    // The engine starts with no earlier step to resume and finishes the activity when it is done.
    NativeGuardianSetupService.init(
        this, SystemClock.elapsedRealtime(), dialogMgr, "", receiver) { finish() }
  }

  override fun onVRReady() {
    super.onVRReady()
    NativeGuardianSetupService.onVrReady()
  }

  override fun onDestroy() {
    super.onDestroy()
    NativeGuardianSetupService.shutdown()
    dialogReceiver?.releaseHybrid()
    dialogReceiver = null
    if (instance === this) {
      instance = null
    }
  }

  companion object {
    /** The running activity, or null when there is none. */
    @JvmField var instance: MainActivity? = null
  }
}
