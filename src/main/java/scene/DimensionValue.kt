package scene

import android.content.res.Resources
import android.util.TypedValue

/**
 * A dimension read from XML, kept so that a theme attribute reference in it can be resolved later.
 * The value is copied, because a TypedArray reuses its own after recycle.
 */
class DimensionValue(value: TypedValue?) {

  private var value: TypedValue? = value?.let { TypedValue().apply { setTo(it) } }

  /** Replaces a `?attr/...` reference with the theme's value for it, when the theme has one. */
  fun applyTheme(theme: Resources.Theme) {
    val current = value ?: return
    if (current.type == TypedValue.TYPE_ATTRIBUTE) {
      val resolved = TypedValue()
      if (theme.resolveAttribute(current.data, resolved, true)) {
        value = resolved
      }
    }
  }

  companion object {
    /** The dimension in pixels, or [fallback] when the value is missing or not a dimension. */
    @JvmStatic
    fun resolve(resources: Resources, dimension: DimensionValue, fallback: Float): Float {
      val v = dimension.value ?: return fallback
      return if (v.type == TypedValue.TYPE_DIMENSION) v.getDimension(resources.displayMetrics)
      else fallback
    }
  }
}
