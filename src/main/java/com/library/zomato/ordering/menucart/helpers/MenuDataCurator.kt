package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** Builds the menu tab's rows from the menu's dishes (the rows the tab's list shows). */
class MenuDataCurator {
    /** The row of the linked dish [item] in the category [categoryId], showing the [quantity] the cart holds of it. */
    fun curateLinkedDishItem(item: ZMenuItem, categoryId: String?, quantity: Int): MenuItemData =
        MenuItemData(item.id, categoryId, menuName = item.menuName).apply {
            count = quantity
        }
}
