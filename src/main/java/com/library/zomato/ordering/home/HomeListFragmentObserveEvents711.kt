package com.library.zomato.ordering.home

import kotlin.jvm.internal.Lambda

/** A tap on the pill of the page's search header: opens the search screen as the search bar does. */
internal class HomeListFragmentObserveEvents711(
    private val fragment: HomeListFragment,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.onSearchBarClicked(null, null, null, null)
    }
}
