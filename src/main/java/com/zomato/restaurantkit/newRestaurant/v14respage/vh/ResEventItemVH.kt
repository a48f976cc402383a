package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A restaurant page's event row; a tap opens the event's deep link through [interaction]. */
class ResEventItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun openDeeplink(url: String)
    }
}
