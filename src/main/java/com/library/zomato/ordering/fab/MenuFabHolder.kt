package com.library.zomato.ordering.fab

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the floating button's list ([fabListData], its section); a tap goes to [listener] with the row's position. */
class MenuFabHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onItemClicked(data: MenuFab.FabListData, position: Int)
    }

    var fabListData: MenuFab.FabListData? = null
}
