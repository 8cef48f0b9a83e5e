package scene

import app.scene.HostHolder

/** A dialog that can change its content while it is shown, and be closed. */
interface DialogApi {

  fun dismiss()

  /** The callback edits a holder seeded with the current content; the dialog then shows the result. */
  fun mutate(callback: (HostHolder) -> Unit)
}
