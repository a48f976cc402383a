package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish of the menu's recommendation rail; a tap opens the dish through [clickListener]. */
class MenuRecommendedItemViewHolder(itemView: View, val clickListener: ClickListener) : RecyclerView.ViewHolder(itemView) {

    /** A recommended dish and its place in the rail. */
    class RecommendedItem(val itemId: String?, private val positionInList: Int) {
        fun getPositionInRecommendationList(): Int = positionInList
    }

    interface ClickListener {
        fun onMenuItemClicked(item: RecommendedItem, position: Int)
    }

    var recommendedItem: RecommendedItem? = null
}
