package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's on-time-or-free promise row; a tap on its bottom row's button goes to [interaction]. */
class CartOnTimeOrFreeViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBottomContainerClicked(action: ActionItemData)
    }
}
