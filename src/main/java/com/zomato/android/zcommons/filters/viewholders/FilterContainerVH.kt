package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** A row of the filter sheet that holds a group of filters; its taps go to [interaction]. */
class FilterContainerVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /** The group [filterContainer] was tapped (it opens its filters). */
        fun onFilterContainerClicked(filterContainer: FilterObject.FilterContainer)
    }
}
