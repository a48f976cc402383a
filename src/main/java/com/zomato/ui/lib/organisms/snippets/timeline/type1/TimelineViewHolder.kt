package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A timeline row; a tap on its container's button goes to [listener]. */
class TimelineViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
    }
}
