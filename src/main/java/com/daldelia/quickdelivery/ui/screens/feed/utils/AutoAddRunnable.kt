package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.library.zomato.ordering.menucart.views.MenuTabFragment

/** A delayed add to the cart; [type] 1 adds the menu item of a menu tab's row [position]. */
class AutoAddRunnable(
    private val target: Any,
    private val position: Int,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val fragment = target as MenuTabFragment
                val itemId = fragment.getMenuItem(position)?.id ?: return
                fragment.viewModel?.menuRepository?.addItemToCart(position, itemId, "")
            }
        }
    }
}
