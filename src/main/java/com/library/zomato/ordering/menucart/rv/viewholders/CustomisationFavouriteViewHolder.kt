package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The customisation sheet's favourite row; its showing and its taps go to [trackingListener]. */
class CustomisationFavouriteViewHolder(itemView: View, val trackingListener: TrackingListener?) : RecyclerView.ViewHolder(itemView) {
    /** Hears the row titled [title] shown or tapped, with the item's favourite state. */
    interface TrackingListener {
        fun onFavouriteViewed(title: String?, isFavorite: Boolean)
        fun onFavouriteClicked(title: String?, isFavorite: Boolean)
    }
}
