package com.zomato.ui.atomiclib.atom

import android.R
import android.content.Context
import android.util.AttributeSet

/**
 * A glyph of the UI kit's icon font. Once it is given a click listener it darkens while pressed
 * ([IconFontTouchListener]) and shows [defaultTextColor] again when the touch ends.
 */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textViewStyle
) : ZIconFontTextView(context, attrs, defStyleAttr) {

    /** The colour the icon shows when not pressed: its text colour from the layout. */
    @JvmField
    var defaultTextColor: Int = currentTextColor

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        setOnTouchListener(if (l != null) IconFontTouchListener(this) else null)
    }
}
