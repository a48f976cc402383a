package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An option row of a customisation group: [currentData] is the option; its taps go to [interaction]. */
class CustomisationGroupViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    var currentData: MenuCustomizationData? = null

    interface Interaction {
        /** A disabled option was tapped. */
        fun onDisabledItemClicked()
        fun onItemClicked(item: MenuCustomizationData)
    }
}
