package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A customisation row; a tap on it goes to [listener] (with the row's data, null for the row itself). */
class CustomisationViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onItemClicked(data: Any?)
    }
}
