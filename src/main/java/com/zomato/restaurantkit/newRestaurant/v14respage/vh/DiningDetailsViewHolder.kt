package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantDiningDetailsRendererData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining details row of the restaurant page; its actions go to [actionListener]. */
class DiningDetailsViewHolder(itemView: View, val actionListener: ActionListener?) : RecyclerView.ViewHolder(itemView) {
    /** The row's subtitle (a tap shows its expanded text) and the row's bound data. */
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle) ?: TextView(itemView.context)
    var renderer: RestaurantDiningDetailsRendererData? = null

    interface ActionListener {
        /** [actionItemData] was tapped; [isAutoTriggered] tells whether the page, not the user, ran it. */
        fun onActionItemClicked(actionItemData: ActionItemData, isAutoTriggered: Boolean)
    }
}
