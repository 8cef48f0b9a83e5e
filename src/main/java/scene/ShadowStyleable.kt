package scene

/** The XML attributes an OCDropShadowDrawable reads when inflated: index 0 is its corner radius. */
object ShadowStyleable {
  @JvmField val DROP_SHADOW_ATTRS: IntArray = intArrayOf(android.R.attr.radius)
}
