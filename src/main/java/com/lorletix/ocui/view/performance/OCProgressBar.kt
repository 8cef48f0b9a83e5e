package com.lorletix.ocui.view.performance

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.TransitionDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import app.scene.AttrSource
import app.scene.FeatureGate
import app.scene.GradientColorStops
import app.scene.requireContext
import app.scene.resolveInt
import app.scene.resolveIntOrNull
import com.lorletix.guardiansetup.R
import com.lorletix.ocui.view.drawable.OCAnimatedGradientDrawable
import com.lorletix.ocui.view.drawable.OCAnimatedStepProgressDrawable
import com.lorletix.ocui.view.drawable.OCClipProgressDrawable
import com.lorletix.ocui.view.drawable.OCStepProgressDrawable
import com.lorletix.ocui.view.drawable.ProgressGradientDrawable
import com.lorletix.ocui.view.text.OCTextView
import java.util.Arrays
import kotlin.math.ceil

/**
 * A component that allows the user to see the progress of a long running operation.
 *
 * [OCProgressBar] renders a progress bar with support for both determinate and indeterminate states.
 *
 * @attr R.styleable#OCProgressBar_fillType Progress bar style to use
 * @attr R.styleable#OCProgressBar_numSteps  The number of steps the progress is divided into. Use only with <STEP>.
 * @attr R.styleable#OCProgressBar_is_progress_text_visible Whether or not to show percentage text
 * @attr R.styleable#OCProgressBar_progress The initial progress percentage to show
 * @attr R.styleable#OCProgressBar_type Progress bar type
 * @attr R.styleable#OCProgressBar_progressTint progress bar color
 */
class OCProgressBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ocProgressBarStyle,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val progressBar: ProgressBar
  private val percentageText: OCTextView
  // indeterminate gradient drawable will be cached to be disposed when the view
  // is detached from the window
  private var gradientDrawable: ProgressGradientDrawable? = null

  @ProgressStyle private var fillType: Int
  @ProgressType private var progressType: Int
  private var numOfSteps: Int
  private var progressColor: Int
  private var backgroundColor: Int = Color.TRANSPARENT
  private var progressDrawableHeight: Int
  private var stepHeight: Int
  private var cornerRadius: Int
  private var completedSteps: Int = 0

  init {
    inflate(context, R.layout.ocprogressbar, this)
    progressBar = findViewById(R.id.ocui_progress_bar) ?: error("View @id/ocui_progress_bar should be present")
    percentageText = findViewById(R.id.percentage_text) ?: error("View @id/percentage_text should be present")

    val a =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.OCProgressBar,
            defStyleAttr,
            defStyleRes,
        )
    try {
      // Runs before the style fields below are read; it only touches progressBar and
      // percentageText, so those must be found first.
      setProgress(a.getInt(R.styleable.OCProgressBar_progress, 0))
      percentageText.visibility =
          if (a.getBoolean(R.styleable.OCProgressBar_is_progress_text_visible, false)) View.VISIBLE
          else View.GONE
      fillType = a.getInt(R.styleable.OCProgressBar_fillType, ProgressStyle.SINGLE_COLOR)
      progressType = a.getInt(R.styleable.OCProgressBar_type, ProgressType.DETERMINATE)
      numOfSteps = a.getInt(R.styleable.OCProgressBar_numSteps, 1)
      progressColor = a.getColor(R.styleable.OCProgressBar_progressTint, Color.TRANSPARENT)
      // The defaults here are raw pixels, not dp.
      progressDrawableHeight = a.getDimensionPixelSize(R.styleable.OCProgressBar_progressHeight, 8)
      stepHeight = a.getDimensionPixelSize(R.styleable.OCProgressBar_stepHeight, 12)
    } finally {
      a.recycle()
    }

    // 0 is the same int as Color.TRANSPARENT, so a missing theme attribute gives an invisible
    // track.
    backgroundColor =
          context.resolveIntOrNull(
          R.attr.ocCoreComponentProgressBarDeterminateBackgroundBackground) ?: 0

    // Half the bar height gives fully rounded ends: a height of 8 px gives a radius of 4.
    cornerRadius = progressDrawableHeight / 2

    // The params are reassigned, not only mutated, so the new height triggers a layout pass.
    progressBar.layoutParams = progressBar.layoutParams.apply { height = progressDrawableHeight }

    updateProgressDrawable()
  }

  private fun createProgressDrawable(): Drawable {
    if (progressType == ProgressType.STEP) {
      if (FeatureGate.isEnabled()) {
        val (start, middle, end) = getGradientColorStops()
        val context = requireContext()
        // Cached so onDetachedFromWindow can dispose it.
        return OCAnimatedStepProgressDrawable(
                context,
                progressColor,
                start,
                middle,
                end,
                context.resolveInt(AttrSource.DEFAULT, R.attr.ocprogress_bar__stepped_progress_bar_gap),
                numOfSteps,
                cornerRadius.toFloat(),
            )
            .also {
              gradientDrawable?.dispose()
              gradientDrawable = it
            }
      }
      return OCStepProgressDrawable(
          createRoundRectDrawable(cornerRadius, progressColor),
          requireContext()
              .resolveInt(AttrSource.DEFAULT, R.attr.ocprogress_bar__stepped_progress_bar_gap),
          numOfSteps,
          true)
    }

    // GRADIENT type ignores fillType and always uses the animated gradient.
    if (progressType == ProgressType.GRADIENT) {
      return createAnimatedGradientDrawable(cornerRadius)
    }

    val drawable =
        when (fillType) {
          ProgressStyle.GRADIENT -> {
            // Radius 0 because the OCClipProgressDrawable built below applies the corner rounding.
            var drawable: Drawable = createAnimatedGradientDrawable(0)
            if (!FeatureGate.isEnabled()) {
              drawable = TransitionDrawable(arrayOf(drawable, ColorDrawable(progressColor)))
            }
            drawable
          }
          ProgressStyle.FLAT_COLOR -> ColorDrawable(progressColor)
          else -> createRoundRectDrawable(cornerRadius, progressColor)
        }
    val interpolator =
        if (progressType == ProgressType.RIGHT_HANGING) {
          OCClipProgressDrawable.RIGHT_HANGING_PROGRESS_INTERPOLATOR
        } else {
          OCClipProgressDrawable.LINEAR_PROGRESS_INTERPOLATOR
        }
    return OCClipProgressDrawable(
        drawable,
        interpolator,
        maxCornerRadius = if (fillType != ProgressStyle.SINGLE_COLOR) cornerRadius else 0)
  }

  private fun createAnimatedGradientDrawable(maxCornerRadius: Int): OCAnimatedGradientDrawable {
    val (start, middle, end) = getGradientColorStops()
    return OCAnimatedGradientDrawable(
            context,
            barColor = progressColor,
            gradientColorStart = start,
            gradientColorMiddle = middle,
            gradientColorEnd = end,
            maxCornerRadius = maxCornerRadius,
            )
        .also {
          gradientDrawable?.dispose()
          gradientDrawable = it
        }
  }

  private fun updateProgressDrawable() {
    // GRADIENT is a loading state, so there is no background layer and no determinate progress.
    if (progressType == ProgressType.GRADIENT) {
      progressBar.indeterminateDrawable = createProgressDrawable()
      progressBar.isIndeterminate = true
      return
    }
    // The background is rebuilt on every call so it always matches the current cornerRadius and
    // step count.
    var backgroundDrawable: Drawable = createRoundRectDrawable(cornerRadius, backgroundColor)
    // For STEP, the background is split with the same gap and step count as the fill, so empty and
    // filled segments line up.
    if (progressType == ProgressType.STEP) {
      backgroundDrawable =
          OCStepProgressDrawable(
              backgroundDrawable,
              requireContext()
                  .resolveInt(AttrSource.DEFAULT, R.attr.ocprogress_bar__stepped_progress_bar_gap),
              numOfSteps,
              false)
    }

    val layerDrawable =
        LayerDrawable(
                arrayOf(
                    backgroundDrawable,
                    createProgressDrawable(),
                ))
            .apply {
              // ProgressBar finds its layers by these ids and scales only the
              // android.R.id.progress layer with the current progress.
              setId(0, android.R.id.background)
              setId(1, android.R.id.progress)
            }

    progressBar.isIndeterminate = false
    progressBar.progressDrawable = layerDrawable
  }

  private fun getGradientColorStops(): GradientColorStops {
    val context = requireContext()
    val start = context.resolveIntOrNull(R.attr.ocCoreComponentProgressBarIndeterminateFillStop1)
    val middle = context.resolveIntOrNull(R.attr.ocCoreComponentProgressBarIndeterminateFillStop2)
    val end = context.resolveIntOrNull(R.attr.ocCoreComponentProgressBarIndeterminateFillStop3)
    return GradientColorStops(start = start, middle = middle, end = end)
  }

  // Rounds up, so a partly filled bar never reads lower than its steps. With 4 steps and 2
  // completed this gives 50; with 3 steps and 1 completed, 33.3 becomes 34. With no steps there is
  // nothing to fill.
  private fun getProgressForSteps(): Int =
      if (numOfSteps == 0) 0 else (ceil(100f * completedSteps / numOfSteps).toInt())

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cleared after disposal so a second detach does not dispose it again.
    gradientDrawable?.dispose()
    gradientDrawable = null
  }

  /**
   * Set the number of steps that are already completed. This only works when the progress type is
   * STEP. If the current progress type is not `STEP`, this would throw an exception
   *
   * @param progressStep the number of steps completed
   * @attr ref R.styleable#OCProgressBar_progress
   */
  fun setCompletedSteps(@IntRange(from = 0) progressStep: Int){
    // Throws IllegalStateException for any type other than STEP. completedSteps is left unchanged
    // in that case.
    if (progressType != ProgressType.STEP) {
      error("`setCompletedSteps` is can only be invoked when progress type is STEP")
    }
    completedSteps = progressStep
    setProgress(getProgressForSteps())
  }

  /**
   * Set the number of steps in progress bar. This sets the progress type as [ProgressType.STEP]
   * and the progress based on [completedSteps].
   *
   * For example
   * If [numOfSteps] is 4 and [completedSteps] is 2, the step views will be divided into 4 equal parts and
   * 2 steps from left will be filled. The progress is set to 50
   *
   * @param numSteps the number of progress bar steps
   * @sample R.styleable#OCProgressBar_numSteps
   */
  fun setNumOfSteps(@IntRange(from = 0) numSteps: Int) {
    this.numOfSteps = numSteps
    // Steps are drawn as single-colour rounded segments.
    fillType = ProgressStyle.SINGLE_COLOR
    progressType = ProgressType.STEP
    // Step bars use stepHeight instead of progressHeight. The radius and layout height must be
    // updated before updateProgressDrawable, which reads cornerRadius.
    progressDrawableHeight = stepHeight
    cornerRadius = progressDrawableHeight / 2
    progressBar.layoutParams = progressBar.layoutParams.apply { height = progressDrawableHeight }
    updateProgressDrawable()
    // completedSteps is kept, so the shown percentage is recomputed for the new step count.
    setProgress(getProgressForSteps())
  }

  /**
   * Set the progress to percent.
   *
   * @param percent between 0 and 100 inclusive
   * @attr ref R.styleable#OCProgressBar_progress
   */
  fun setProgress(percent: Int){
    // ProgressBar clamps values outside its range, but the text below shows percent exactly as
    // passed.
    progressBar.progress = percent
    // Updated even while the text is GONE, so it is correct once it is made visible.
    percentageText.text = context.getString(R.string.ocprogressbar_percentage_text, percent)
  }

  annotation class ProgressType {
    companion object {
      /**
       * Progress like 25%, 50%, 75% etc.
       */
      const val DETERMINATE = 0

      /**
       * Use with an undefined horizontal span
       */
      const val RIGHT_HANGING = 1

      /**
       * Use when the number of steps are known
       */
      const val STEP = 2

      /**
       * Use to show a loading state
       */
      const val GRADIENT = 4
    }
  }

  annotation class ProgressStyle {
    companion object {
      /**
       * This shows a solid color progress drawn as a rounded rectangle
       */
      const val SINGLE_COLOR = 0

      /**
       * This shows a gradient drawable progress
       */
      const val GRADIENT = 1

      /**
       * This shows a solid color progress without a shape of its own
       */
      const val FLAT_COLOR = 2
    }
  }

  companion object {

    private fun createRoundRectDrawable(maxCornerRadius: Int, color: Int): ShapeDrawable {
      // RoundRectShape takes one x and y radius pair for each of the four corners, so 8 values are
      // needed.
      val roundedCorners = FloatArray(8)
      Arrays.fill(roundedCorners, 0, roundedCorners.size, maxCornerRadius.toFloat())
      // Null inset and inner radii give a filled shape with no hole.
      return ShapeDrawable(RoundRectShape(roundedCorners, null, null)).apply {
        paint.color = color
      }
    }
  }
}
