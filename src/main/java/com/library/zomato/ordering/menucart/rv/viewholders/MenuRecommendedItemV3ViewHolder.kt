package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A recommended dish row (v3); a tap on its image goes to [quantityClickInterface], which opens or
 * closes the image ([MenuItemData.imageExpanded]); [refreshImageState] then shows that state.
 */
class MenuRecommendedItemV3ViewHolder(itemView: View, val quantityClickInterface: QuantityClickInterface?) :
    RecyclerView.ViewHolder(itemView) {

    /** The dish the row shows. */
    class ItemDataHolder(var menuItemData: MenuItemData? = null)

    /** Where the dish sits among the recommendations, and the dish they were made for. */
    class RecommendedItem(val positionInRecommendationList: Int?, val parentMenuItemData: MenuItemData?)

    val itemDataHolder = ItemDataHolder()
    var recommendedItem: RecommendedItem? = null

    /** The row's image (null: none). */
    var imageView: View? = null

    interface QuantityClickInterface {
        fun onMenuItemImageV3Clicked(
            item: MenuItemData,
            position: Int,
            isImageExpanded: Boolean,
            isRecommended: Boolean,
            parentItemId: String?,
            quantity: Int,
            source: String
        )
    }

    /** Shows the image dimmed while it is open in full, as it is otherwise. */
    fun refreshImageState() {
        imageView?.alpha = if (itemDataHolder.menuItemData?.imageExpanded == true) 0.6f else 1f
    }
}
