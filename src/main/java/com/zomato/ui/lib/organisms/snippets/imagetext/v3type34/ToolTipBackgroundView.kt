package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

/** The tooltip strip under the snippet: a filled, outlined box whose top and bottom corners round apart. */
class ToolTipBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A [bgColor] box with a 1px [strokeColor] outline; top corners [topRadius] px (null: square), bottom [bottomRadius] px. */
    fun drawBackground(strokeColor: Int, bgColor: Int, topRadius: Int?, bottomRadius: Int) {
        val top = (topRadius ?: 0).toFloat()
        val bottom = bottomRadius.toFloat()
        background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            setColor(bgColor)
            setStroke(1, strokeColor)
        }
    }
}
