package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The customisation sheet's header row; a tap on its restaurant card goes to [interaction]. */
class CustomisationHeaderViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRestaurantCardClicked(clickAction: ActionItemData?)
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData)
        /** The header's extra details were opened ([expanded]) or closed. */
        fun onAdditionalDataExpandChanged(expanded: Boolean)
    }

    /** The header's subtitle line (set by whoever lays the row out). */
    lateinit var subtitleText: TextView

    /** The header's extra details, under its description (set by whoever lays the row out). */
    var additionalDataView: View? = null

    /** The button that opens/closes the extra details shows their state: selected while they are open. */
    fun updateHeaderButton(data: MenuCustomisationHeaderData, button: ZButton) {
        button.isSelected = data.isAdditionalDataExpanded
        button.rotation = if (data.isAdditionalDataExpanded) 180f else 0f
    }

    /** Shows the extra details while [data] has them open, else hides them; [animate] fades them in/out. */
    fun bindAdditionalData(data: MenuCustomisationHeaderData, animate: Boolean) {
        val view = additionalDataView ?: return
        view.visibility = if (data.isAdditionalDataExpanded || animate) View.VISIBLE else View.GONE
        if (animate) {
            view.alpha = if (data.isAdditionalDataExpanded) 0f else 1f
            view.animate().alpha(if (data.isAdditionalDataExpanded) 1f else 0f).setDuration(200L)
                .withEndAction { if (!data.isAdditionalDataExpanded) view.visibility = View.GONE }.start()
        }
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
