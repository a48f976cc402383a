/*
 * Handles a bookmark result made of a key and an action. Both must be present. The item with that
 * key is then found in the adapter and passed to the view model's success action.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.HomeRvDataFinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.RestaurantCardData

internal class ObserveColorLD5(
    private val fragment: SearchV14Fragment
) : (Pair<String, ActionItemData?>) -> Unit {
    override fun invoke(bookmarkResponse: Pair<String, ActionItemData?>) {
        if (bookmarkResponse.first.isNotEmpty() && bookmarkResponse.second != null) {
            // If the found item is not restaurant card data, the safe cast passes null along with
            // the action.
            fragment.searchViewModel.triggerBookmarkSuccessAction(
                HomeRvDataFinder.findData(
                    fragment.universalAdapter,
                    bookmarkResponse.first
                ) as? RestaurantCardData,
                bookmarkResponse.second
            )
        }
    }
}
