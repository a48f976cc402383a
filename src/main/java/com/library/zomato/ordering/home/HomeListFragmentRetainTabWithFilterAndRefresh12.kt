/*
 * Zero-argument action asking the view model to refresh the page with tab and filter, passing
 * whether a filter was just applied.
 */
package com.library.zomato.ordering.home

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentRetainTabWithFilterAndRefresh12(
    private val fragment: HomeListFragment,
    private val isAfterApplyingFilter: Boolean,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.getHomeListViewModel().refreshPageWithTabAndFilter(isAfterApplyingFilter)
    }
}
