package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view of one aerobar item ([itemData]); its [interaction] may block taps and takes saved-cart taps. */
class AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var itemData: AeroBarData? = null

    interface Interaction {
        /** Whether a tap on the item showing [data] is to be dropped. */
        fun shouldBlockClick(data: AeroBarData?): Boolean
        fun onSavedCartClicked(data: AeroBarData)
    }
}
