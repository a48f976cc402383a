package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A row of the timeline snippet type 1; a tap on its container's button goes to [listener]. */
class TimelineViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
    }

    /** The row's vertical stepper, as tall as its text block (null: the row has none). */
    var stepperView: View? = null

    /** Has the list bind this row again; a row that is not in a list stays as it is. */
    fun refresh() {
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        (itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
    }
}
