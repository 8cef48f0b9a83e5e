@file:JvmName("ContextExtensions")

package app.scene

import android.content.Context
import android.util.TypedValue
import android.view.View

/** The view's context; a view always has one. */
fun View.requireContext(): Context = checkNotNull(context) { "View $this has no context" }

/** The int [attr] has in [source]: a dimension in whole pixels, else its raw data (a colour, an int). */
fun Context.resolveInt(source: AttrSource, attr: Int): Int =
    source.resolve(this, attr)?.let { toInt(it) }
        ?: throw IllegalArgumentException(
            "The theme has no value for ${resources.getResourceName(attr)}")

/** Like [resolveInt] on the context's own theme, but null when the theme has no value. */
fun Context.resolveIntOrNull(attr: Int): Int? =
    AttrSource.DEFAULT.resolve(this, attr)?.let { toInt(it) }

private fun Context.toInt(value: TypedValue): Int =
    if (value.type == TypedValue.TYPE_DIMENSION)
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    else value.data
