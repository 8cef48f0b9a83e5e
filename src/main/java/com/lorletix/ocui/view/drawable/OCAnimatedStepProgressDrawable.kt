/*
 * Draws only the finished steps and the one after them, using OCStepProgressDrawable's step maths
 * for both counts and positions.
 */
package com.lorletix.ocui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF

/**
 * A stepped bar whose completed steps are filled with [progressColor] and whose next step, the one
 * in progress, shows the sweeping gradient.
 */
class OCAnimatedStepProgressDrawable(
    context: Context,
    progressColor: Int,
    gradientColorStart: Int?,
    gradientColorMiddle: Int?,
    gradientColorEnd: Int?,
    private val gap: Int,
    private val numSteps: Int,
    private val cornerRadius: Float,
) : ProgressGradientDrawable(
    context, progressColor, gradientColorStart, gradientColorMiddle, gradientColorEnd) {

  private val step = Rect()
  private val stepF = RectF()

  override fun draw(canvas: Canvas) {
    val completed = OCStepProgressDrawable.completedSteps(level, numSteps)
    // Loops over completed plus one, capped at numSteps. With 3 steps at level 3400, completed is
    // 1, so step 0 gets barPaint and step 1 the gradient. At level 10000 all 3 steps are complete
    // and no gradient step is drawn.
    for (i in 0 until minOf(completed + 1, numSteps)) {
      OCStepProgressDrawable.stepRect(bounds, gap, numSteps, i, step)
      stepF.set(step)
      // startSweep runs only when a gradient step is drawn, so a full bar never starts the
      // animation.
      val paint = if (i < completed) barPaint else gradientPaint.also { startSweep() }
      canvas.drawRoundRect(stepF, cornerRadius, cornerRadius, paint)
    }
  }

  override fun onLevelChange(level: Int): Boolean {
    invalidateSelf()
    return true
  }
}
