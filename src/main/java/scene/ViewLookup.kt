package scene

import android.view.View

object ViewLookup {
  /** The descendant of [view] with [id]; throws when there is none. */
  @JvmStatic
  fun requireView(view: View, id: Int): View =
      view.findViewById<View>(id)
          ?: throw IllegalStateException(
              "No view with id ${view.resources.getResourceName(id)} in $view")
}
