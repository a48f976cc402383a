package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/**
 * What the menu and the cart of one restaurant share: what the screen was opened with
 * ([initModel]), the repository of its menu and cart ([repository]) that both pages read, and the
 * cart's repository ([cartRepo]) that the menu's checkout button and the cart pages read, which
 * holds the dishes that the menu adds.
 */
class MenuCartSharedModelImpl(val initModel: MenuCartInitModel) {
    val repository: MenuRepoImpl = MenuRepoImpl(initModel)
    val cartRepo: CartRepoImpl = CartRepoImpl().also {
        it.resId = initModel.resId
        repository.cartRepository = it
    }
}
