/*
 * Declares the callbacks that a list page implements for its snippets. Nothing here has a body, so
 * every behaviour comes from the implementer.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** What a list page does when its snippets ask: tabs, bookmarks, stories, updates and scrolls of its rows. */
interface SnippetInteractionListener {
    fun onTabSnippetChanged(
        data: BaseTabSnippet,
        selectedTabId: String?,
        isTopTab: Boolean,
        shouldRescheduleRequest: Boolean,
        isRailReselect: Boolean?,
        isChangeOnScroll: Boolean?,
    )

    fun onInteractiveSnippetAction(actionData: ActionItemData?)

    fun animateInteractiveButton()

    fun updateBookmarkState(resId: String, bookmark: Any?, sourceId: String, isSelected: Boolean)

    fun isPillAboveTab(baseTabSnippet: BaseTabSnippet?): Boolean

    fun onShowErrorPage(text: TextData?)

    fun openStory(address: String?, type: String?, clickAction: OpenStoryClickActionData?)

    /**
     * These take the same action data classes as UpdateSnippetActionListener and
     * RefreshActionHandler, so a page can route those actions here.
     */
    fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData)

    fun removeSnippetItems(removeSnippetItemActionData: RemoveSnippetItemActionData)

    /**
     * There are two scroll entry points. This one takes the row object itself, while
     * handleScrollToItem takes an action naming the row by id, whose actionConsumed flag an
     * implementation can set once it has scrolled.
     */
    fun scrollToItem(data: UniversalRvData?)

    fun handleScrollToItem(actionData: ScrollToItemActionData)

    fun setTopPadding(paddingTop: Int)
}
