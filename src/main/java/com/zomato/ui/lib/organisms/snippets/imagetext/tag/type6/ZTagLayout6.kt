package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of tags that shows only the tags that fit its width (laid out again by [updateLayout]). */
class ZTagLayout6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Shows the tags, in order, while they fit the row's width; the rest are hidden. */
    fun updateLayout() {
        var used = paddingLeft + paddingRight
        for (i in 0 until childCount) {
            val tag = getChildAt(i)
            tag.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            used += tag.measuredWidth
            tag.visibility = if (width == 0 || used <= width) View.VISIBLE else View.GONE
        }
        requestLayout()
    }
}
