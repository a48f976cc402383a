/*
 * Observer that forwards the search-bar-top value, null included, to the parent's
 * HomeListCallbacks; with no such parent the value is dropped.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.tabbed.data.SearchBarTopData

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentObserveEvents8(
    private val fragment: HomeListFragment,
) : Lambda<Unit>(1), Function1<SearchBarTopData?, Unit> {

    override fun invoke(searchHeaderData: SearchBarTopData?) {
        fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)?.setSearchBarTop(searchHeaderData)
    }
}
