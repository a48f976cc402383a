package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** A tab picked on the restaurant page's tab snippet: its click action runs in the page. */
class RestaurantTabSnippetListener(private val fragment: RestaurantFragment) : BaseTabSnippetView.Interaction {
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem) {
        val action = item.clickAction ?: return
        (fragment.activity as? RestaurantActivity)?.handleAction(action)
    }
}
