package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended dish row; a tap on its image goes to [interaction] with the dish and its place among the recommendations. */
class MenuRecommendedItemVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemImageClicked(item: RecommendedItemData, position: Int, fromImage: Boolean)
    }

    /** A recommended dish, at [positionInRecommendationList] among the recommendations. */
    class RecommendedItemData(val menuItemData: MenuItemData?, val positionInRecommendationList: Int)

    /** The dish the row shows. */
    var recommendedItemData: RecommendedItemData? = null
}
