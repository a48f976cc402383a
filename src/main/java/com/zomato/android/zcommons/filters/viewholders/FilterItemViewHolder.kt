package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** A filter of the filter sheet; a tap goes to [listener] with the filter. */
class FilterItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onFilterItemClick(item: FilterObject.FilterItem)
    }
}
