package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of an order's refund timeline; a tap on its footer's right icon goes to [listener]. */
class TimelineType2VH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }
}
