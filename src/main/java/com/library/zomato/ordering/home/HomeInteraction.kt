package com.library.zomato.ordering.home

import android.os.Parcelable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** What the home list's view model asks of the page that shows it. */
interface HomeInteraction {
    /** Draws [data] again where the list shows it (e.g. once its loader is off). */
    fun updateSnippet(data: V2ImageTextSnippetDataType9)

    /** The list's scroll state now. */
    val currentState: Parcelable?

    /** Starts the pull-to-refresh spinner below the tab rail ([isBelowTab]) or at the list's top. */
    fun setupSwipeRefreshUiOffset(isBelowTab: Boolean)

    /**
     * A tab of [snippet] was picked: [title] is its page's title, [isFirstTab] whether the rail is
     * the first one ("1"), and the flags say whether the page's filters and search text carry over.
     */
    fun onTabSelected(
        snippet: BaseTabSnippet?,
        title: String?,
        isFirstTimeSwitchingParentTab: Boolean,
        isFirstTab: Boolean,
        dontPropagateFilters: Boolean,
        disableSearchTextOnTabSwitch: Boolean?,
    )
}
