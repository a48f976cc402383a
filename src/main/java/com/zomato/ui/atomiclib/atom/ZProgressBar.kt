package com.zomato.ui.atomiclib.atom

import android.R
import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The kit's horizontal progress bar (a pay or place-order progress fills it). */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {
    /**
     * Fills the bar's progress with a left-to-right gradient of [colors] (those that resolve; one
     * colour fills it plainly, none leaves the bar as it is).
     */
    fun setGradientColor(colors: List<ColorData?>) {
        val resolved = colors.mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
        if (resolved.isEmpty()) return
        val fill = if (resolved.size == 1) {
            GradientDrawable().apply { setColor(resolved[0]) }
        } else {
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, resolved.toIntArray())
        }
        progressDrawable = ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL)
    }
}
