package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the order-tracking sheet; a tap on it tells [interaction] with the row's [currentData]. */
class CrystalSnippetViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onSnippetClicked(data: UniversalRvData?)
    }

    var currentData: UniversalRvData? = null

    init {
        itemView.setOnClickListener { interaction.onSnippetClicked(currentData) }
    }
}
