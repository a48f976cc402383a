/*
 * Observer for search-header data that always passes the value to the fragment first. When a
 * parent implements HomeListCallbacks, it then forwards the value with a follow-up callback and
 * disables swipe-to-refresh while the parent reports pending items.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.tabbed.data.SearchHeaderData

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentObserveEvents7(
    private val fragment: HomeListFragment,
) : Lambda<Unit>(1), Function1<SearchHeaderData?, Unit> {

    override fun invoke(searchHeaderData: SearchHeaderData?) {
        fragment.onHeaderData(searchHeaderData)
        fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)?.let { callbacks ->
            callbacks.onSearchHeader(searchHeaderData, HomeListFragmentObserveEvents711(fragment))
            val hasPendingItems = callbacks.hasPendingItems()
            fragment.swipeRefreshLayout?.isEnabled = !hasPendingItems
        }
    }
}
