package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining details row of the restaurant page; its actions go to [actionListener]. */
class DiningDetailsViewHolder(itemView: View, val actionListener: ActionListener?) : RecyclerView.ViewHolder(itemView) {

    interface ActionListener {
        /** [actionItemData] was tapped; [isAutoTriggered] tells whether the page, not the user, ran it. */
        fun onActionItemClicked(actionItemData: ActionItemData, isAutoTriggered: Boolean)
    }
}
