package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A horizontal list over a background layout; a tap on the background's button goes to [interaction]. */
class HorizontalListOverlayViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBGActionButtonClicked(clickAction: ActionItemData?)
    }
}
