package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A cart row whose root layout can be tapped; the tap goes to [interaction]. */
class CartRootViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onCartRootLayoutClicked(layout: LinearLayout, position: Int)
    }

    fun onRootLayoutClicked(layout: LinearLayout) {
        interaction?.onCartRootLayoutClicked(layout, adapterPosition)
    }
}
