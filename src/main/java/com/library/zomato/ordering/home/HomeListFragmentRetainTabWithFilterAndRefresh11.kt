/*
 * Zero-argument action that resets the fragment to page defaults, then resets its adapter helper
 * if one exists.
 */
package com.library.zomato.ordering.home

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentRetainTabWithFilterAndRefresh11(
    private val fragment: HomeListFragment,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        HomeListFragment.loadPageDefaults(fragment)
        fragment.adapterHelper?.reset()
    }
}
