/*
 * Draws one rounded rectangle over its bounds with the parent's gradient paint. Every draw calls
 * startSweep, but only the first one starts the animation.
 */
package com.lorletix.ocui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

/** A whole bar filled with the sweeping gradient, its corners rounded up to [maxCornerRadius]. */
class OCAnimatedGradientDrawable(
    context: Context,
    barColor: Int,
    gradientColorStart: Int?,
    gradientColorMiddle: Int?,
    gradientColorEnd: Int?,
    private val maxCornerRadius: Int,
) : ProgressGradientDrawable(
    context, barColor, gradientColorStart, gradientColorMiddle, gradientColorEnd) {

  private val rect = RectF()

  override fun draw(canvas: Canvas) {
    startSweep()
    rect.set(bounds)
    // Capping the radius at half the height keeps the ends semicircular: a 20 px tall bar with
    // maxCornerRadius 40 gets radius 10.
    val radius = minOf(maxCornerRadius.toFloat(), rect.height() / 2)
    canvas.drawRoundRect(rect, radius, radius, gradientPaint)
  }
}
