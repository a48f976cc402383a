package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

/** An option row of a customisation group of template 1; its taps go to [interaction]. */
class MenuCustomisationGroupTemplate1VH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /** A disabled option was tapped. */
        fun onDisabledItemClicked()
        fun onItemClicked(item: MenuCustomisationGroupTemplate1Data)
    }
}
