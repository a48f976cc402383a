package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/** The customisation sheet's row of a collapsible add-on group; a tap on it goes to [listener] with the row's position. */
class AddOnsCollapsibleViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    }
}
