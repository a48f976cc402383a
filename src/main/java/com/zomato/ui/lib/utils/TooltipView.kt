package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData

/** A tooltip over a screen; a tap on its action goes to [listener] with the item. */
class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        fun onTooltipActionClicked(actionItemData: ActionItemData?, item: BaseTooltipData?)
    }
}
