package com.lorletix.ocui.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A bar split into [numSteps] segments [gap] pixels apart, each drawn with [drawable]. As a
 * progress layer it draws only the steps its level has completed; otherwise it draws them all.
 */
class OCStepProgressDrawable(
    private val drawable: Drawable,
    private val gap: Int,
    private val numSteps: Int,
    private val isProgress: Boolean,
) : Drawable() {

  private val stepBounds = Rect()

  override fun draw(canvas: Canvas) {
    val steps = if (isProgress) completedSteps(level, numSteps) else numSteps
    for (i in 0 until steps) {
      stepRect(bounds, gap, numSteps, i, stepBounds)
      drawable.bounds = stepBounds
      drawable.draw(canvas)
    }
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

  companion object {
    /** The whole steps a level (0 to 10000) covers: level 3400 of 3 steps is 1. */
    fun completedSteps(level: Int, numSteps: Int): Int =
        if (numSteps <= 0) 0 else (level.toLong() * numSteps / 10000).toInt()

    /** Sets [out] to step [index] of [numSteps] equal steps across [bounds], [gap] apart. */
    fun stepRect(bounds: Rect, gap: Int, numSteps: Int, index: Int, out: Rect) {
      val width = (bounds.width() - gap * (numSteps - 1)).toFloat() / numSteps
      val left = bounds.left + index * (width + gap)
      out.set(Math.round(left), bounds.top, Math.round(left + width), bounds.bottom)
    }
  }
}
