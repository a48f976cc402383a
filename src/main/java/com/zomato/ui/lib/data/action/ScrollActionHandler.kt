package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A page whose list scrolls as its snippets ask, with the bounce-back snippet: the row that moves
 * to catch the eye until it is used (it rests while the search bar is in use).
 */
interface ScrollActionHandler {
    fun scrollToItem(actionData: ScrollToItemActionData)

    fun scrollToData(data: UniversalRvData)

    /** True while the list is being scrolled up. */
    fun isScrollingUp(): Boolean

    fun onBounceBackSnippetScroll(actionData: ScrollToBounceBackSnippetActionData)
    fun handleAddBounceBackSnippet(data: AddBounceBackSnippetActionData?)
    fun removeBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData)
    fun triggerBounceBack()
    fun isBounceBackEnabled(): Boolean
    fun shouldBounceBack(snippetTagType: String?): Boolean
    fun getBounceBackOffset(): Int
    fun getBounceBackItemCount(): Int
    fun getBounceBackValue(): Int
    fun onSearchBarFocus()
    fun onSearchBarBlur()
    fun onSearchCleared()
}
