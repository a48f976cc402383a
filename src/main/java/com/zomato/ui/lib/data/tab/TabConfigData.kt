package com.zomato.ui.lib.data.tab

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs

/**
 * Follows a page's collapsing app bar: [currentState] is EXPANDED while the bar is fully open,
 * COLLAPSED once it is scrolled away (null until the bar first reports).
 */
abstract class TabConfigData : AppBarLayout.OnOffsetChangedListener {
    var currentState: AppBarStateChangeListener.State? = null
        private set

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarStateChangeListener.State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarStateChangeListener.State.COLLAPSED
            else -> currentState
        }
        onOffsetChanged(appBarLayout, verticalOffset, state != currentState)
        currentState = state
    }

    /** The bar moved to [verticalOffset]; [stateChanged] when it just opened fully or closed. */
    protected abstract fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int, stateChanged: Boolean)
}
