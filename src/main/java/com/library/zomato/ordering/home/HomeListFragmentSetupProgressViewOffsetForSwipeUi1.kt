/*
 * Zero-argument action that updates the fragment's refresh offset, passing whether the list sits
 * below the tab.
 */
package com.library.zomato.ordering.home

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentSetupProgressViewOffsetForSwipeUi1(
    private val fragment: HomeListFragment,
    private val isBelowTab: Boolean,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.updateRefreshOffset(isBelowTab)
    }
}
