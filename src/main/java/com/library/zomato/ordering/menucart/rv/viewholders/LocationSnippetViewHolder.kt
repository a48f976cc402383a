package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The menu's delivery location row; a tap on its action (change location) goes to [interaction]. */
class LocationSnippetViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationActionClicked()
    }
}
