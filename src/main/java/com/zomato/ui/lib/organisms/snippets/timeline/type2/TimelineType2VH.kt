package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Timeline row 2; its footer's right icon hands its action to [interaction]. */
class TimelineType2VH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)
    }

    companion object
}
