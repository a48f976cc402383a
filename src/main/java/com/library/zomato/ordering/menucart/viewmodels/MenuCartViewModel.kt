package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** The menu and cart's state as the menu's pages change it. */
interface MenuCartViewModel {
    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)

    /** The repository of the restaurant's menu and cart. */
    fun getRepository(): com.library.zomato.ordering.menucart.repo.MenuCartRepository?

    /** Adds the dish that [model] names to the cart. */
    fun addLinkedDish(model: AddedLinkedDishInfoModel)
}
