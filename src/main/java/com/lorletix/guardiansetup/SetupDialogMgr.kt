package com.lorletix.guardiansetup

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Scene
import android.transition.TransitionManager
import android.util.Log
import app.scene.ActiveActivityTracker
import app.scene.BaseComponent
import app.scene.ButtonClickListener
import app.scene.BButtonReleaseListener
import app.scene.ClassKey
import app.scene.DefaultPanelConfig
import app.scene.DefaultPanelRegistration
import app.scene.EntityEventListeners
import app.scene.EntityQuery
import app.scene.GuardianDialogPanel
import app.scene.HandDirectionSystem
import app.scene.PanelObjectCreator
import app.scene.PanelRegistration
import com.meta.spatial.core.Pose
import com.meta.spatial.core.Vector3
import com.meta.spatial.toolkit.AppSystemActivity
import com.meta.spatial.toolkit.AvatarAttachment
import com.meta.spatial.toolkit.Transform
import com.meta.spatial.toolkit.Visible

/** Manage all dialogs that are specific to guardian setup. */
public class SetupDialogMgr(context: Context,
    private val dialogReceiver: NativeGuardianDialogReceiver) : SetupDialogRequester(context) {

  private var panel: GuardianDialogPanel? = null

  // Pose of the last destroyed panel, reused when a new panel is created
  private var previousPanelPose: Pose? = null

  // The shown dialog's "buttonrelease" listener on the panel entity
  private var dialogReleaseListener: BButtonReleaseListener? = null

  override fun clearHandsDirectionOverrides() {
    // The cast throws when there is no current activity.
    val activity = ActiveActivityTracker.currentActivity?.get() as AppSystemActivity
    val hands =
        activity.systemManager.getSystem(ClassKey(HandDirectionSystem::class.java)) as HandDirectionSystem
    hands.leftOverride = null
    hands.rightOverride = null
  }

  override fun dismissDialog(): Boolean {
    return requestDialog(null)
  }

  override fun requestDialog(definition: BaseComponent?): Boolean {
    var result = false

    // Null dialog means destroy old one
    if (definition == null) {
      Log.i(TAG, "destroying panel if one exists")
      // Returns true only when a panel existed, so dismissing with no panel shown returns false.
      if (panel != null) {
        result = true
      }
      panel?.panelEntity?.run {
          previousPanelPose = getComponent<Transform>().transform
      }
      panel?.panelEntity?.destroy()
      panel = null
    } else {

      // Report clicks on the new dialog's buttons to the receiver
      definition.clickListener = object : ButtonClickListener {
        override fun onClick(dialogId: String?, actionKey: String, parameters: List<Any>?, metadata: List<Any>?) {
          Log.i(TAG, "saw $definition clicked on the $actionKey button")
          dialogReceiver.setDialogResult(actionKey)
        }
      }

      // Update existing dialog, creating a new one if it doesnt exist
      if (panel != null) {
        Log.i(TAG, "Changing the content of the panel to $definition")
        val uiFactory = { ctx: Context -> definition.createView(ctx) }
          // the panel layout may not exist yet; then the content is kept for later
        panel?.run {
          val currentLayout = layout
          if (currentLayout == null) {
            // The factory is stored instead of run; the view is built later, against the layout's
            // own context.
            pendingContent = uiFactory
          } else {
            val newContent = uiFactory(currentLayout.context)
            // Swaps the content in place and animates only the bounds of R.id.dialog_panel,
            // keeping the panel entity and its pose.
            TransitionManager.go(
                Scene(currentLayout, newContent), ChangeBounds().addTarget(R.id.dialog_panel))
          }
        }
      } else {
        Log.i(TAG, "Creating a new panel for $definition")

        val headEntity = EntityQuery.where { has(AvatarAttachment.id) }
            .eval()
            .filter { it.getComponent<AvatarAttachment>().type == "head" }
            .firstOrNull()
        panel =
            GuardianDialogPanel(headEntity, previousPanelPose, dialogReceiver).apply {
              // Throws IllegalStateException when MainActivity.instance is null.
              val act = checkNotNull(MainActivity.instance)
              val creator = PanelObjectCreator(act, this, { ctx: Context -> definition.createView(ctx) })
              val registration: PanelRegistration = DefaultPanelRegistration(DefaultPanelConfig, panelId)
              registration.panelCreator = creator
              act.registerPanel(registration)
            }
      }

      // While there is a panel, forward button releases on it to this dialog
      panel?.run {
        val releaseListener = BButtonReleaseListener {
          // A release with no selected button does nothing.
          val button = definition.selection.selectedButton
          if (button != null) {
            val buttonId = button.id
            definition.onButtonPressed(buttonId)
            definition.telemetry.logButtonPressed(buttonId)
          }
        }
        // getOrPut creates the listener map and the "buttonrelease" list on first use. The listener
        // of the dialog this one replaces is taken out, so only the shown dialog hears releases.
        val entityListeners =
            panelEntity.dataModel.eventListeners_.getOrPut(panelEntity.id) { EntityEventListeners() }
        val releaseListeners = entityListeners.listeners_.getOrPut("buttonrelease") { ArrayList() }
        releaseListeners.removeAll { it.first === dialogReleaseListener }
        releaseListeners.add(Pair(releaseListener, null))
        dialogReleaseListener = releaseListener
      }

      // Any non-null definition reports success.
      result = true
    }
    return result
  }

  fun setDialogVisibility(visibility: Boolean) {
    panel?.panelEntity?.setComponent(Visible(visibility))
  }

  override fun setHandDirectionOverride(hand: Int, x: Float, y: Float, z: Float) {
    val activity = ActiveActivityTracker.currentActivity?.get() as AppSystemActivity
    val hands =
      activity.systemManager.getSystem(ClassKey(HandDirectionSystem::class.java)) as HandDirectionSystem
    val direction = Vector3(x, y, z)
    // Values other than LEFT_HAND and RIGHT_HAND are ignored.
    when (hand) {
      LEFT_HAND -> hands.leftOverride = direction
      RIGHT_HAND -> hands.rightOverride = direction
    }
  }

  companion object {
    private val TAG = SetupDialogMgr::class.simpleName
    const val LEFT_HAND = 0
    const val RIGHT_HAND = 1
  }
}
