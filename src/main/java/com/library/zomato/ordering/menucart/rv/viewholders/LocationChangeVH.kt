package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart row that shows the delivery location; its change button tells [listener]. */
class LocationChangeVH(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onLocationChangeClicked()
    }
}
