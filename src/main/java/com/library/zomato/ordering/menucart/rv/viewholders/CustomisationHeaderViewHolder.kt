package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The customisation sheet's header row; a tap on its restaurant card goes to [interaction]. */
class CustomisationHeaderViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRestaurantCardClicked(clickAction: ActionItemData?)
        fun onHeaderClicked(headerData: com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData)
    }

    /** What the sheet's header row tells the sheet: its buttons' taps and its description's expanding. */
    interface InteractionListener {
        fun onFavouriteClicked(position: Int, data: SocialButtonData?)
        fun onRestaurantCardClicked(restaurantCardClickAction: ActionItemData)
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData)
        fun onDescriptionExpanded(position: Int)
        fun onShareClicked(data: SocialButtonData?)
        fun onLoginClicked()
        fun onFavouriteStateChanged(isFavorite: Boolean)
    }
}
