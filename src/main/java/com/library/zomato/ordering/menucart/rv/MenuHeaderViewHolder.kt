package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The menu's header row; taps on its link and right buttons go to [listener]. */
class MenuHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        /** The header's link of the row with [id] was tapped. */
        fun onLinkButtonClick(id: String?)

        fun onRightButtonClicked(clickAction: ActionItemData?)
    }
}
