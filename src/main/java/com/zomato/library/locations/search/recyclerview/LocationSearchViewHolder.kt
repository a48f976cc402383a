package com.zomato.library.locations.search.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The location page's search row; a tap on it goes to [interaction] with the page it is on. */
class LocationSearchViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationItemClicked(source: String)
    }
}
