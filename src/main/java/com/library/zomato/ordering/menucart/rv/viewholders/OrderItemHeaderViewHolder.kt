package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The header of a card of order items; a tap on its right button goes to [interaction] with the row's position. */
class OrderItemHeaderViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun orderItemRightAction(button: ButtonData?, position: Int)
    }
}
