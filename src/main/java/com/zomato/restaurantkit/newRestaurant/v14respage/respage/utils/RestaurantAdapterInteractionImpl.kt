package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Context
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the restaurant page's rows ask of the page: their taps' actions run in [context]. */
class RestaurantAdapterInteractionImpl(private val context: Context) {
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData?.let { handleClickAction(context, it, null, null, null) }
    }
}
