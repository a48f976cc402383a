package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's offer strip row; a tap on it goes to [actionListener] with the strip's action. */
class CartOfferViewHolder(itemView: View, val actionListener: ActionListener) : RecyclerView.ViewHolder(itemView) {
    interface ActionListener {
        fun onActionClicked(actionData: ActionItemData?)
    }
}
