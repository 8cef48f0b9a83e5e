package scene

import app.scene.DialogHost

/** Posted by OCDialog.show: puts the dialog's views over its host view. */
class ShowDialogRunnable(private val host: DialogHost) : Runnable {
  override fun run() {
    host.attach()
  }
}
