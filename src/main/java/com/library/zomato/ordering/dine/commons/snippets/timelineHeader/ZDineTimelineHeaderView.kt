package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dine timeline's header; a tap hands its [data]'s click action to [host]. */
class ZDineTimelineHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Host {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    /** The header's data: the action its tap runs. */
    class Data(val clickAction: ActionItemData? = null)

    var host: Host? = null
    var data: Data? = null
}
