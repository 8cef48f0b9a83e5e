package scene

/** Hears that a dialog's views have left the window, however the dialog was closed. */
fun interface DismissListener {
  fun onDismiss(dialog: DialogApi)
}
