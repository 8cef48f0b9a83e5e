/*
 * Builds one dialog list row by inflating a fixed layout into itself, applying themed padding and
 * a background, and then finding an indicator container. Once that container is found, addView
 * sends every child into it, so any child added later (for example from XML) must be a Checkable
 * with the indicator id. Views from the row's own layout are added before that point and attach to
 * the row itself.
 */
package com.lorletix.ocui.view.dialog.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import scene.AttrResolver
import app.scene.AttrSource as AttrScope
import scene.ViewLookup
import com.lorletix.guardiansetup.R

/**
 * An entry in a dialog list; a `Checkable` indicator child is placed in the indicator container.
 */
public class OCDialogListItemView : ConstraintLayout {

  /**
   * Stays null while the constructor inflates its own layout, which is what sends those views to
   * the superclass in addView.
   */
  private var indicatorContainer: ConstraintLayout? = null

  public constructor(context: Context) : this(context, null)

  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  public constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : this(context, attrs, defStyleAttr, 0)

  public constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int,
      defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    LayoutInflater.from(context).inflate(R.layout.ocdialog_list_item, this)

    val horizontalPadding: Int? = AttrResolver.resolveDimension(context, AttrScope.DEFAULT,
        R.attr.ocdialog__list_item_padding_horizontal, 1)
    val verticalPadding: Int? = AttrResolver.resolveDimension(context, AttrScope.DEFAULT,
        R.attr.ocdialog__list_item_padding_vertical, 1)

    // Each side keeps its existing padding only when its attribute resolved to null; for example,
    // horizontal 16 and vertical null give left and right 16 with top and bottom unchanged.
    val left = horizontalPadding ?: this.getPaddingLeft()
    val top = verticalPadding ?: this.getPaddingTop()
    val right = horizontalPadding ?: this.getPaddingRight()
    val bottom = verticalPadding ?: this.getPaddingBottom()
    this.setPadding(left, top, right, bottom)


    this.setBackground(
        context.getDrawable(R.drawable.ocdialog_list_item_background))

    // Setting this last switches addView to the rerouting branch for every later child; the cast
    // throws ClassCastException if the found view is not a ConstraintLayout.
    indicatorContainer = ViewLookup.requireView(this,
        R.id.oc_dialog_list_item_indicator_container) as ConstraintLayout
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    // Once inflated, further children go into the indicator container.
    indicatorContainer?.let { container ->
      require(child is Checkable) { "Child of `OCDialogListItemView` must be `Checkable`" }
      // Both checks throw IllegalArgumentException before anything is attached, so a rejected
      // child never reaches the container.
      require(child.id == R.id.oc_dialog_list_item_indicator) {
        "Child of `OCDialogListItemView` must have id `oc_dialog_list_item_indicator`"
      }
      container.addView(child, index, params)
      container.visibility = View.VISIBLE
    } ?: run {
      // Reached only while indicatorContainer is null, which is during the constructor's inflate.
      super.addView(child, index, params)
    }
  }
}
