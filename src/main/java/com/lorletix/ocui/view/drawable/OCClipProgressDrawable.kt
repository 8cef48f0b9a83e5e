package com.lorletix.ocui.view.drawable

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Shows [drawable] from the left edge up to the part of the width that the level, passed through
 * [interpolator], gives. The shown part's corners are rounded up to [maxCornerRadius].
 */
class OCClipProgressDrawable(
    private val drawable: Drawable,
    private val interpolator: TimeInterpolator,
    private val maxCornerRadius: Int = 0,
) : Drawable(), Drawable.Callback {

  private val clip = Path()
  private val clipRect = RectF()

  init {
    drawable.callback = this
  }

  override fun draw(canvas: Canvas) {
    val fraction = interpolator.getInterpolation(level / 10000f)
    if (fraction <= 0f) return
    clipRect.set(bounds)
    clipRect.right = bounds.left + bounds.width() * fraction
    val radius = minOf(maxCornerRadius.toFloat(), clipRect.height() / 2, clipRect.width() / 2)
    clip.reset()
    clip.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
    val save = canvas.save()
    canvas.clipPath(clip)
    drawable.draw(canvas)
    canvas.restoreToCount(save)
  }

  override fun onBoundsChange(bounds: android.graphics.Rect) {
    drawable.bounds = bounds
  }

  override fun onLevelChange(level: Int): Boolean {
    invalidateSelf()
    return true
  }

  override fun setAlpha(alpha: Int) {
    drawable.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    drawable.colorFilter = colorFilter
  }

  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun invalidateDrawable(who: Drawable) = invalidateSelf()

  override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) =
      scheduleSelf(what, time)

  override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)

  companion object {
    /** The fill follows the level. */
    @JvmField val LINEAR_PROGRESS_INTERPOLATOR = TimeInterpolator { it }

    /** The fill runs ahead early and slows towards the right end. */
    @JvmField
    val RIGHT_HANGING_PROGRESS_INTERPOLATOR = TimeInterpolator { 1 - (1 - it) * (1 - it) }
  }
}
