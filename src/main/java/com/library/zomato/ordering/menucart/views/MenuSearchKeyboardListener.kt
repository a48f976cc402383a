/*
 * Reacts to the keyboard appearing on the menu search screen. If the search bar has focus and
 * handling is still pending, and the cart is not empty, work is scheduled on the fragment's
 * handler after 50 ms.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener

class MenuSearchKeyboardListener(private val searchFragment: MenuSearchFragment) : KeyboardVisibilityListener {

    override fun onKeyboardHidden() {
    }

    override fun onKeyboardShown() {
        if (searchFragment.searchBar.hasFocus() && searchFragment.shouldHandleKeyboard) {
            // A null view model counts as a non-empty cart.
            val isCartEmpty = searchFragment.viewModel?.isCartEmpty() == true
            if (!isCartEmpty) {
                searchFragment.handler.postDelayed(androidx.appcompat.widget.n2(searchFragment, 13), (50).toLong())
                // Clearing the flag limits this to once until something sets it again. An empty
                // cart leaves the flag set.
                searchFragment.shouldHandleKeyboard = false
            }
        }
    }
}
