package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The customisation sheet's header row; a tap on its restaurant card goes to [interaction]. */
class CustomisationHeaderViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRestaurantCardClicked(clickAction: ActionItemData?)
    }
}
