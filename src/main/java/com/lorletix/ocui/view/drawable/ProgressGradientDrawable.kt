/*
 * Base class for the animated bars: subclasses draw with barPaint or gradientPaint and call
 * startSweep from draw. onBoundsChange rebuilds a mirrored left-to-right gradient spanning the
 * bounds. An endless linear animator then shifts that gradient by up to twice the width and
 * invalidates on every frame, so the gradient moves while the animation runs.
 */
package com.lorletix.ocui.view.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * A progress drawable with a gradient that sweeps along the bar while it is drawn. [dispose] stops
 * the sweep for good. A null colour stop falls back to [barColor].
 */
abstract class ProgressGradientDrawable(
    context: Context,
    protected val barColor: Int,
    gradientColorStart: Int?,
    gradientColorMiddle: Int?,
    gradientColorEnd: Int?,
) : Drawable() {

  private val colors =
      intArrayOf(
          gradientColorStart ?: barColor, gradientColorMiddle ?: barColor, gradientColorEnd ?: barColor)
  private val shaderMatrix = Matrix()
  private var disposed = false

  protected val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = barColor }
  protected val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  private val animator: ValueAnimator =
      ValueAnimator.ofFloat(0f, 1f).apply {
        // Each cycle lasts twice the platform's long animation time.
        duration = context.resources.getInteger(android.R.integer.config_longAnimTime) * 2L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
          // Under MIRROR tiling the pattern repeats every two widths, so the jump from 1 back to 0
          // shows no seam. At width 300, the offset runs from 0 to 600.
          shaderMatrix.setTranslate(2f * bounds.width() * (it.animatedValue as Float), 0f)
          // The null check covers frames that arrive before onBoundsChange has set a shader.
          gradientPaint.shader?.setLocalMatrix(shaderMatrix)
          invalidateSelf()
        }
      }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    gradientPaint.shader =
        LinearGradient(
            bounds.left.toFloat(), 0f, bounds.right.toFloat(), 0f, colors, null,
            Shader.TileMode.MIRROR)
  }

  /** Starts the sweep on the first draw. */
  protected fun startSweep() {
    // The disposed flag stops a draw after dispose from starting the animator again.
    if (!disposed && !animator.isStarted) {
      animator.start()
    }
  }

  fun dispose() {
    disposed = true
    animator.cancel()
    animator.removeAllUpdateListeners()
  }

  override fun setAlpha(alpha: Int) {
    barPaint.alpha = alpha
    gradientPaint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    barPaint.colorFilter = colorFilter
    gradientPaint.colorFilter = colorFilter
  }

  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
