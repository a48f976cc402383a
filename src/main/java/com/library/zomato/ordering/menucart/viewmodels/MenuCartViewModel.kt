package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** The menu and cart's state as the menu's pages change it. */
interface MenuCartViewModel {
    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)
}
