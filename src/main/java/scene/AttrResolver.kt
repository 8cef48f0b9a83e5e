package scene

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.scene.AttrSource

/** Reads the OC views' theme attributes. */
object AttrResolver {

  /**
   * The dimension [attr] has in [source], in whole pixels, or null when the theme has no value for
   * it. A plain number is taken in [unit], a TypedValue.COMPLEX_UNIT_* (1 is dp).
   */
  @JvmStatic
  fun resolveDimension(context: Context, source: AttrSource, attr: Int, unit: Int): Int? {
    val value = source.resolve(context, attr) ?: return null
    val metrics = context.resources.displayMetrics
    return when (value.type) {
      TypedValue.TYPE_DIMENSION -> TypedValue.complexToDimensionPixelSize(value.data, metrics)
      TypedValue.TYPE_FLOAT -> TypedValue.applyDimension(unit, value.float, metrics).toInt()
      in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT ->
          TypedValue.applyDimension(unit, value.data.toFloat(), metrics).toInt()
      else -> null
    }
  }

  /** The colour [attr] has in [theme], or [default] when the theme has none. */
  @JvmStatic
  fun resolveColor(theme: Resources.Theme, attr: Int, default: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return default
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data
    else default
  }
}
