/*
 * Lets the menu page report its load, scroll, render, search and visibility changes to the screen
 * and reach the screen's views and keyboard state. View getters may return null; the three
 * keyboard getters return non-null LiveData.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

/**
 * The menu-cart screen's views, as its menu page reaches them, and what the page tells it of them.
 */
interface MenuCartUiCallbacks {
    fun onMenuLoaded()
    fun onMenuScrolled()
    fun onMenuRendered()
    fun onSearchBarVisibilityChanged(isVisible: Boolean)
    fun onSearchClosed()
    fun setStickyHeaderVisibility(visible: Boolean)
    fun setMenuButtonVisibility(visible: Boolean)
    fun getMenuHeaderView(): View?
    fun getBottomContainerView(): View?
    fun getMenuShadowView(): View?
    fun getSearchBarView(): View?
    fun getMenuRootLayout(): ConstraintLayout?
    fun getTabsLayout(): ZTabsLayout?
    fun getRecyclerView(): RecyclerView?
    fun getKeyboardStateLiveData(): MutableLiveData<Boolean>
    /**
     * Each keyboard getter hands out a MutableLiveData, so the page can observe it and also post
     * to it.
     */
    fun getKeyboardVisibilityLiveData(): MutableLiveData<Boolean>
    fun getKeyboardShownLiveData(): MutableLiveData<Boolean>
}
