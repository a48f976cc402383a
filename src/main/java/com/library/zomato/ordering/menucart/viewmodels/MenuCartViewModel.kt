package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** The menu and cart's state as the menu's pages change it. */
interface MenuCartViewModel {
    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)

    /** The repository of the restaurant's menu and cart. */
    fun getRepository(): com.library.zomato.ordering.menucart.repo.MenuCartRepository?

    /** Adds the dish that [model] names to the cart. */
    fun addLinkedDish(model: AddedLinkedDishInfoModel)

    /** Which rows of the menu's lists a cart change touches. */
    fun getHelperInterface(): HelperInterface?

    /** Tells, for a cart change [payload], whether a row is redrawn or taken out. */
    interface HelperInterface {
        fun shouldUpdateItem(item: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, payload: Any): Boolean
        fun shouldRemoveItem(item: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, payload: Any): Boolean
    }
}
