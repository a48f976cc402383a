/*
 * Builds a MenuFragment with a fresh view model, turns a veg filter on for tab t2, and feeds page
 * positions to MenuTabPageListener. Positions 0, 5 and -1 leave the filter on: 0 is t1, while 5
 * and -1 fall outside the two tabs. Only position 1, which is t2, clears it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Turning the menu's tab pages clears the filters of the tab that the page shows; other positions change nothing. */
class MenuTabPageListenerTest {

    @Test
    fun aPageChangeClearsThatTabsFilter() {
        val fragment = MenuFragment().apply { viewModel = MenuFragmentViewModelImpl(CartRepoImpl()) }
        val viewModel = fragment.viewModel!!
        viewModel.applyFilter("veg", true, "t2", false)
        val listener = MenuTabPageListener(fragment, arrayListOf(ZMenuTab("t1"), ZMenuTab("t2")))

        listener.onPageSelected(0)
        listener.onPageSelected(5)
        listener.onPageSelected(-1)
        assertTrue(viewModel.isFilterActive())
        listener.onPageSelected(1)
        assertFalse(viewModel.isFilterActive())
    }
}
