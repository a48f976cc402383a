package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.repo.CartRepoImpl

/** The menu page's view model; [getMenuRepo] is the repository of the restaurant's menu and cart. */
class MenuFragmentViewModelImpl(private val menuRepo: CartRepoImpl) {
    fun getMenuRepo(): CartRepoImpl = menuRepo
}
