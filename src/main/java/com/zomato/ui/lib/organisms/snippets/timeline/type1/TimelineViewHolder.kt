package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the timeline snippet type 1. */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Has the list bind this row again; a row that is not in a list stays as it is. */
    fun refresh() {
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        (itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
    }
}
