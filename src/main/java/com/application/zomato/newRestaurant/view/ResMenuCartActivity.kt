package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The restaurant page: the menu and cart screen opened for one restaurant. */
open class ResMenuCartActivity : MenuCartActivity() {
    /** What the page was opened for (its intent's extra [RES_MENU_INIT_MODEL]). */
    val resMenuInitModel: ResMenuInitModel?
        get() = intent?.extras?.getSerializable(RES_MENU_INIT_MODEL) as? ResMenuInitModel

    /** Which of the restaurant's stories the user has opened. */
    val storyTracker = com.zomato.android.zcommons.zStories.StoriesHelper.StoryTracker()

    /** Empties the cart's state before it is filled again. */
    fun resetCartState() {
        viewModel?.getRepository()?.resetState()
    }

    /** Shows [items] (the cart's rows) as the cart's snippets. */
    fun setCartItems(items: List<*>) {
        viewModel?.getRepository()?.getSnippetListEvent()?.value = items.filterIsInstance<UniversalRvData>()
    }

    companion object {
        const val RES_MENU_INIT_MODEL = "res_menu_init_model"
    }
}
