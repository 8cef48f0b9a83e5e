/*
 * Draws a drop shadow as two rounded-rectangle paths with one shared radius: a top path at the
 * bounds and a bottom path shifted down by offsetY. Each path has its own paint, with a theme
 * color and a blur mask. The paths, paints, radius and offset live in a DropShadowState that is
 * returned as the constant state, so drawables that share it also share its paths until one of
 * them calls mutate. The paths are rebuilt on a bounds change and on setBorderRadius.
 */
package com.lorletix.ocui.view.drawable

import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import scene.AttrResolver
import scene.DimensionValue
import scene.DropShadowState
import scene.ShadowStyleable
import com.lorletix.guardiansetup.R
import org.xmlpull.v1.XmlPullParser

/**
 * A compound pair of rounded rectangles which combine to render a drop shadow.
 */
public class OCDropShadowDrawable : Drawable {

  private var drawableState: DropShadowState

  /**
   * Makes mutate copy the state at most once per drawable.
   */
  private var mutated = false

  private val tempRectF = RectF()

  public constructor() {
    this.drawableState = DropShadowState()
  }

  /** Creates a drawable backed by the given [DropShadowState]. */
  public constructor(state: DropShadowState) {
    this.drawableState = state
  }

  /**
   * Uses the current radius and offsetY; for example, bounds (0,0,100,50) with offsetY 16 give a
   * bottom rect of (0,16,100,66).
   */
  private fun updateShadowPaths() {
      tempRectF.set(bounds)

      drawableState.topPath.reset()
      drawableState.topPath.addRoundRect(
          tempRectF,
          drawableState.radius,
          drawableState.radius,
          Path.Direction.CW
      )

      // tempRectF still holds the bounds here, so the bottom path is a shifted copy of the top
      // path.
      tempRectF.offset(0f, drawableState.offsetY)
      drawableState.bottomPath.reset()
      drawableState.bottomPath.addRoundRect(
          tempRectF,
          drawableState.radius,
          drawableState.radius,
          Path.Direction.CW
      )

      invalidateSelf()
  }

  override fun applyTheme(t: Resources.Theme) {
    super.applyTheme(t)

    // If inflate recorded a raw radius value, it is resolved again against this theme, falling
    // back to the current radius.
    drawableState.radiusValue?.let { rv ->
      rv.applyTheme(t)
      drawableState.radius = DimensionValue.resolve(t.resources, rv, drawableState.radius)
    }

    drawableState.topPaint.color = AttrResolver.resolveColor(t,
        R.attr.ocSemanticShadowsDropShadowDropShadowTop,
        Color.TRANSPARENT)
    // OUTER blurs only outside the shape's edge, while the bottom paint's NORMAL blurs both sides
    // of it.
    drawableState.topPaint.maskFilter =
        BlurMaskFilter(drawableState.topBlur, BlurMaskFilter.Blur.OUTER)

    drawableState.bottomPaint.color = AttrResolver.resolveColor(t,
        R.attr.ocSemanticShadowsDropShadowDropShadowBottom,
        Color.TRANSPARENT)
    drawableState.bottomPaint.maskFilter =
        BlurMaskFilter(drawableState.bottomBlur, BlurMaskFilter.Blur.NORMAL)

    // 16 dp in pixels for the display density, for example 32 px at density 2.0.
    drawableState.offsetY = toPx(16f, t.resources)
  }

  override fun canApplyTheme(): Boolean = true

  private fun toPx(f: Float, resources: Resources): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        f,
        resources.displayMetrics
    )
  }

  override fun draw(canvas: Canvas) {
    canvas.drawPath(drawableState.topPath, drawableState.topPaint)
    canvas.drawPath(drawableState.bottomPath, drawableState.bottomPaint)
  }

  override fun getConstantState(): ConstantState? {
    drawableState.changingConfigurations = changingConfigurations
    return drawableState
  }

  /**
   * Example: bounds (0,0,100,50), topBlur 4, bottomBlur 8 and offsetY 16 give a top rect of
   * (-4,-4,104,54) and a bottom rect of (-8,8,108,74), whose union is (-8,-4,108,74).
   */
  override fun getDirtyBounds(): Rect {
      val dirtyBounds = copyBounds()
      tempRectF.set(dirtyBounds)
      tempRectF.inset(-drawableState.topBlur, -drawableState.topBlur)

      val bottomOffset = RectF(dirtyBounds)
      bottomOffset.offset(0f, drawableState.offsetY)
      bottomOffset.inset(-drawableState.bottomBlur, -drawableState.bottomBlur)

      tempRectF.union(bottomOffset)
      tempRectF.roundOut(dirtyBounds)

      return dirtyBounds
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun getOutline(outline: Outline) {}

  override fun inflate(
      r: Resources,
      parser: XmlPullParser,
      attrs: AttributeSet,
      theme: Resources.Theme?
  ) {
    super.inflate(r, parser, attrs, theme)

    // With a theme, the attributes are read through it so theme references can resolve; without
    // one, they are read from the plain resources.
    val a =
        theme?.obtainStyledAttributes(attrs, ShadowStyleable.DROP_SHADOW_ATTRS, 0, 0) ?:
        r.obtainAttributes(attrs, ShadowStyleable.DROP_SHADOW_ATTRS)

    try {
      // The raw value is kept so that applyTheme can resolve it again later.
      val radiusValue = DimensionValue(a.peekValue(0))
      drawableState.radiusValue = radiusValue
      drawableState.radius =
          DimensionValue.resolve(r, radiusValue, drawableState.radius)
    } finally {
      // The array is recycled even if resolving the radius throws.
      a.recycle()
    }

    theme?.let {
      this.applyTheme(it)
    }
  }

  public override fun mutate(): Drawable {
    // Copying the state detaches its paths and paints from other drawables that share it.
    if (!mutated && super.mutate() === this) {
      drawableState = DropShadowState(drawableState)
      mutated = true
    }
    return this
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    updateShadowPaths()
  }

  override fun setAlpha(alpha: Int) {}

  public fun setBorderRadius(radius: Float) {
    // A later applyTheme overwrites this if inflate recorded a radius value.
    drawableState.radius = radius
    updateShadowPaths()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {}
}
