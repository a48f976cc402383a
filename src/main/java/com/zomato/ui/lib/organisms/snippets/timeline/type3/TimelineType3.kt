package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Timeline snippet 3: a tap, or a long press on its header, hands the timeline's [data] to [interaction]. */
class TimelineType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: TimelineData? = null
    var interaction: Interaction? = null

    /** The place of this timeline in its list. */
    var timelineIndex: Int = 0

    interface Interaction {
        fun onTimelineType3HeaderLongClicked(data: Any?)
        fun onTimelineType3Clicked(data: Any?)

        /** The instruction of [timelineData] (the timeline at [timelineIndex]) is to be edited. */
        fun onTimelineType3InstructionEdit(timelineData: TimelineData?, timelineIndex: Int)
        fun onTimelineType3RightIconClicked(timelineData: TimelineData?, timelineIndex: Int)
        fun onTimelineType3RightButtonClicked(button: ButtonData?)
    }
}
