package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A tooltip over a screen; a tap on its action goes to [listener] with the item. */
class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        /** The tooltip was closed. */
        fun onDismiss()
        fun onTooltipActionClicked(actionItemData: ActionItemData?, item: BaseTooltipData?)
    }

    /** What a screen hears of its tooltip: whether it may show, its start and end, and its actions. */
    interface TooltipListener {
        fun isEnabled(): Boolean

        fun onStarted()

        fun onFinished()

        /** The tooltip's item ran its action [data]. */
        fun onItemAction(data: ActionItemData?)

        /** The tooltip's button ran [actionItemData] ([baseTrackingData]: its tracking). */
        fun onActionClicked(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?)

        /** The handler that the tooltip's result goes to. */
        fun setResultHandler(handler: TooltipResultHandler?)
    }
}
