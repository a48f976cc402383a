package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A cart row with buttons; a button's action goes to [interaction]. */
class CartViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun handleClickAction(actionItemData: ActionItemData?)
        /** A tap on the row itself. */
        fun onItemClicked()
    }

    companion object
}
