package com.lorletix.ocui.view.dialog

import android.view.View
import app.scene.BindableHost
import app.scene.ActionHolder as ButtonAction
import app.scene.DialogActionListener
import scene.DialogApi
import app.scene.ScreenHost as DialogConfig
import app.scene.DialogHost as DialogImplementation
import scene.DismissListener
import app.scene.HostHolder
import app.scene.DialogViews as OCDialogView
import scene.ShowDialogRunnable
import app.scene.ViewWrapper

/**
 * A dialog shown over a host [View].
 */
public class OCDialog : DialogApi {

  internal var config: DialogConfig

  val implementation: BindableHost


  public constructor(
      view: View,
      primaryAction: ButtonAction? = null,
      cancelable: Boolean = true,
      modal: Boolean = false,
      secondaryAction: ButtonAction? = null,
      dismissListener: DismissListener? = null,
      config: DialogConfig,
      actionListener: DialogActionListener? = null,
      title: String? = null,
      ) {
    this.config = config
    this.implementation =
        DialogImplementation(
            view,
            primaryAction,
            secondaryAction,
            this,
            dismissListener,
            actionListener,
            title,
            cancelable,
            modal
        )
    // Binding needs the implementation built first. mutate() runs the same bind again whenever the
    // config changes.
    implementation.bindHost(this.config)
  }

  /**
   * The cast holds because the constructor is the only place that sets implementation, and it
   * always sets a DialogImplementation.
   */
  private val dialogView: OCDialogView
    get() = (implementation as DialogImplementation).dialogView

  /**
   * Simulate a click on the primary action button.
   */
  public fun clickPrimaryButton() {
    // performClick runs whatever click listener the button has, just as a real tap would.
    dialogView.primaryButton.performClick()
  }

  /**
   * Simulate a click on the secondary action button.
   */
  public fun clickSecondaryButton() {
    dialogView.secondaryButton.performClick()
  }

  /** Removes the dialog's views; the dismiss listener hears of it once they leave the window. */
  public override fun dismiss() {
    (implementation as DialogImplementation).dismiss()
  }

  /** Indicates if the primary button is currently enabled or disabled. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val primaryButtonIsEnabled: Boolean
    get() = dialogView.primaryButton.isEnabled

  /** Get the currently configured primary button text. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val primaryButtonText: CharSequence
    get() = dialogView.primaryButton.text

  /** Indicates if the primary button is currently visible or gone. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val primaryButtonVisibility: Int
    get() = dialogView.primaryButton.visibility

  /** Indicates if the secondary button is currently enabled or disabled. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val secondaryButtonIsEnabled: Boolean
    get() = dialogView.secondaryButton.isEnabled

  /** Get the currently configured secondary button text. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val secondaryButtonText: CharSequence
    get() = dialogView.secondaryButton.text

  /** Indicates if the secondary button is currently visible or gone. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val secondaryButtonVisibility: Int
    get() = dialogView.secondaryButton.visibility

  /** Get the currently configured tertiary button text. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val tertiaryButtonText: CharSequence
    get() = dialogView.tertiaryButton.text

  /** Indicates if the tertiary button is enabled or disabled. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val tertiaryButtonTextIsEnabled: Boolean
    get() = dialogView.tertiaryButton.isEnabled

  /** Indicates if the tertiary button is currently visible or gone. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val tertiaryButtonVisibility: Int
    get() = dialogView.tertiaryButton.visibility

  /** Get the currently configured title text. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val titleText: CharSequence
    get() = dialogView.titleView.text

  /** Indicates if the root dialog view is currently visible or gone. */
  @Deprecated(DEPRECATION_MESSAGE)
  public val visibility: Int
    get() = dialogView.rootView.visibility

  /**
   * The callback edits a fresh HostHolder seeded with the current config. Its result replaces
   * config and is rebound on every call, even if the callback changed nothing.
   */
  override fun mutate(callback: (HostHolder) -> Unit) {
    val holder = HostHolder()
    holder.config = config
    callback(holder)
    config = holder.config
    implementation.bindHost(config)
  }

  public fun show() {
    with((implementation as DialogImplementation)) {
      // Posting queues the runnable on the host view's UI-thread message queue, so the dialog
      // appears after show() returns rather than during it.
      hostView.post(ShowDialogRunnable(this))
    }
  }

  public companion object {
    public val TAG: String = "OCDialog"
    public const val DEPRECATION_MESSAGE: String =
        "Do not use. Introduced temporarily to facilitate a refactor."

    /** Creates a [ViewWrapper] builder for a dialog hosted by [view]. */
    @JvmStatic
    public fun builder(view: View): ViewWrapper = ViewWrapper(view)
  }
}
