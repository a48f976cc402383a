package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/**
 * What the menu and the cart of one restaurant share: what the screen was opened with
 * ([initModel]) and the repository of its menu and cart ([repository]) that both pages read.
 */
class MenuCartSharedModelImpl(val initModel: MenuCartInitModel) {
    val repository: MenuRepoImpl = MenuRepoImpl(initModel)
}
