package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page; its toolbar's back closes it. */
class RestaurantActivity : AppCompatActivity() {

    /** Runs a click action of the page's snippets (e.g. its regular button) in this page. */
    fun handleAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, this)
    }

    /** The page's content, once shown (null: none). */
    var restaurantFragment: RestaurantFragment? = null

    /** The page's state (null: none yet). */
    var viewModel: SnippetRestaurantViewModel? = null

    /** An action that waits until the page can run it (null: none). */
    var pendingAction: ActionItemData? = null

    /** Runs the waiting action, once. */
    fun handlePendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        handleAction(action)
    }
}
