package com.zomato.ui.atomiclib.atom

import android.R
import android.content.Context
import android.util.AttributeSet

/** A text view that shows a glyph of the UI kit's icon font. */
open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr)
