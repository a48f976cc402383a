package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of the menu search's explore list; a tap tells [interaction] with the row's [data]. */
class MenuSearchExploreItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuSearchExploreItemClicked(data: Data?)
    }

    /** The row: what a tap on it does. */
    class Data(val clickAction: ActionItemData? = null)

    var data: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 9))
    }
}
