package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page's paragraph rows; a tapped paragraph's action goes to [listener]. */
class ParagraphVR(private val listener: Listener) {
    interface Listener {
        fun onParagraphClicked(clickAction: ActionItemData)
    }

    fun handleParagraphClick(clickAction: ActionItemData) = listener.onParagraphClicked(clickAction)
}
