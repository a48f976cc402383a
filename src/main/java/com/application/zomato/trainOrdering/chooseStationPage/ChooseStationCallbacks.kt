package com.application.zomato.trainOrdering.chooseStationPage

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/** App bar moves of the pages with a station/search header (kind 2: the search page keeps the offset it reached). */
class ChooseStationCallbacks(private val target: Any, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            else -> (target as SearchV14Fragment).verticalOffset = verticalOffset
        }
    }
}
