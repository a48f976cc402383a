package com.library.zomato.ordering.utils

import com.library.zomato.ordering.fab.MenuFab

/** A screen that shows the menu's floating button. */
interface MenuFabProvider {
    fun getMenuFab(): MenuFab?
    fun setFabVisibility(visible: Boolean)
}
