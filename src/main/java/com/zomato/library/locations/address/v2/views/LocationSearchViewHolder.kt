package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.SnippetViewClickListener
import com.zomato.android.locationkit.data.LocationSearchViewData

/** The address page's search row; a tap on it goes to [interaction]. */
class LocationSearchViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onLocationSearchClicked(data: LocationSearchViewData)
    }

    fun bind(data: LocationSearchViewData) {
        itemView.setOnClickListener(SnippetViewClickListener(4, this, data))
    }
}
