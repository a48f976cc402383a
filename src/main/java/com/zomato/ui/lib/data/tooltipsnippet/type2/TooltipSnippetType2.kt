package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The tooltip snippet (type 2) view. */
open class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /** The tooltip's data, as last set. */
    var currentData: TooltipSnippetType2Data? = null
        private set

    /** Told of a tap on the tooltip. */
    interface Interaction {
        fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    }

    var interaction: Interaction? = null

    fun setData(data: TooltipSnippetType2Data?) {
        currentData = data
    }
}
