/*
 * A plain TextView subclass; @JvmOverloads generates the one-, two- and three-argument
 * constructors that Java callers and layout inflation use.
 */
package com.lorletix.ocui.view.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The OC views' text view. */
open class OCTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : TextView(context, attrs, defStyleAttr)
