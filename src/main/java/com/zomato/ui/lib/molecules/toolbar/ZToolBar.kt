package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A page's top bar with its title. */
class ZToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val title = ZTextView(context).also { addView(it) }

    /** Shows [text] as the bar's title. */
    fun setTitleString(text: String?) {
        title.text = text
    }
}
