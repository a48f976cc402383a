package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page's tabs header row; a tap on its right icon goes to [listener]. */
class ResTabsViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onActionItemClick(clickAction: ActionItemData?)
    }
}
