package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Timeline snippet 3: its header hands the timeline's [data] to [interaction]. */
class TimelineType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onTimelineType3HeaderLongClicked(data: Any?)
    }
}
