package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The restaurant page's phone row; a tap on a number goes to [listener]. */
class RestaurantPhoneViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onPhoneNumberClicked(phoneNumber: String)
    }
}
