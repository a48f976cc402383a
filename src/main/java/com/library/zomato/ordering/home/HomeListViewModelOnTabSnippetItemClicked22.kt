/*
 * Handles a tab item click. It first sets the swipe-refresh offset for the item's id, then reports
 * the tab selection if a home interaction exists.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

@Suppress("FunctionName")
internal fun (() -> Unit).onTabSnippetItemClicked22(
    model: HomeListViewModel,
    item: BaseTabSnippetItem,
    snippet: BaseTabSnippet?,
) {
    model.setupSwipeRefreshUiOffset(item.id)
    model.interactionHome?.apply {
        val title = (item.clickAction?.actionData as? TitleDataProvider)?.titleData?.text
        val isFirstTimeSwitchingParentTab = model.isFirstTimeSwitchingParentTab
        // The title is used only when the click action provides one. The fourth argument is true
        // only when the tab id prints as "1", and a null snippet gives false.
        onTabSelected(
            snippet,
            title,
            isFirstTimeSwitchingParentTab,
            snippet?.tabId?.toString() == "1",
            model.dontPropagateFilters,
            (item.clickAction?.actionData as? OpenTabActionData)?.disableSearchTextOnTabSwitch,
        )
    }
}
