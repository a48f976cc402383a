package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish card of the menu (V3). Its image's taps go to [menuItemListener] and expand or collapse
 * the image; a card shown among a dish's recommendations carries [recommendedItemData].
 */
class MenuItemV3ViewHolder(itemView: View, val menuItemListener: MenuItemV3Listener?) : RecyclerView.ViewHolder(itemView) {

    interface MenuItemV3Listener {
        /**
         * The image of [menuItemData] at [position] was tapped while [imageExpanded]; [fromCard]:
         * the tap came from a card, [parentId] the dish it is recommended for, [imageIndex] the
         * image tapped and [source] where the card shows.
         */
        fun onMenuItemImageV3Clicked(
            menuItemData: MenuItemData,
            position: Int,
            imageExpanded: Boolean,
            fromCard: Boolean,
            parentId: String?,
            imageIndex: Int,
            source: String
        )
    }

    /** What the card shows: its dish ([menuItemData]). */
    class DataHolder(var menuItemData: MenuItemData? = null)

    /** A card among the recommendations for [parentMenuItemData], at [positionInRecommendationList] in them. */
    class RecommendedItemData(val positionInRecommendationList: Int, val parentMenuItemData: MenuItemData?)

    val data = DataHolder()

    var recommendedItemData: RecommendedItemData? = null

    /** The image was tapped: it expands, or collapses when it was expanded. */
    fun handleImageClick() {
        data.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }
}
