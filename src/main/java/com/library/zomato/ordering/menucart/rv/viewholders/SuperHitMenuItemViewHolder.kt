package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuItem

/** A row of the menu's best sellers ([data]); a tap goes to [interaction]. */
class SuperHitMenuItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    var data: ZMenuItem? = null

    interface Interaction {
        fun onMenuItemClicked(item: ZMenuItem, position: Int)
    }
}
