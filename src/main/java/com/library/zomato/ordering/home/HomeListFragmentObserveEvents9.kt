/*
 * Observer that forwards the location header pill, null included, to the parent's
 * HomeListCallbacks; with no such parent the value is dropped.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.search.data.LocationHeaderPillData

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentObserveEvents9(
    private val fragment: HomeListFragment,
) : Lambda<Unit>(1), Function1<LocationHeaderPillData?, Unit> {

    override fun invoke(headerPillData: LocationHeaderPillData?) {
        fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)?.setLocationHeaderPill(headerPillData)
    }
}
