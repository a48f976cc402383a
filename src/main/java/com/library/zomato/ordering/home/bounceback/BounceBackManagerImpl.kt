package com.library.zomato.ordering.home.bounceback

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData

/**
 * A list page's bounce-back snippet: the row that the server adds ([handleAddBounceBackSnippet])
 * and that the list nudges once into view to catch the eye ([triggerBounceBack]) while the page
 * is resumed, until the user scrolls to it or the page starts over ([resetState]). It rests while
 * the search bar is in use.
 */
class BounceBackManagerImpl {

    /** The page's lifecycle: the list bounces only while it is resumed. */
    var lifecycle: Lifecycle? = null

    /** The list that bounces. */
    var recyclerContainer: RecyclerView? = null

    /** The bounce-back snippet the server added; null when the page has none. */
    var bounceBackData: AddBounceBackSnippetActionData? = null
        private set

    private var hasBounced = false
    private var isSearchInUse = false

    fun handleAddBounceBackSnippet(data: AddBounceBackSnippetActionData?) {
        bounceBackData = data
        hasBounced = false
    }

    fun removeBounceBackSnippet(data: RemoveBounceBackSnippetActionData) {
        bounceBackData = null
    }

    /** True while the page has the snippet and the search bar is not in use. */
    fun isBounceBackEnabled(): Boolean = bounceBackData != null && !isSearchInUse

    /** True when the snippet (of tag [snippetTagType]) should still bounce: enabled and not bounced yet. */
    fun shouldBounceBack(snippetTagType: String?): Boolean = isBounceBackEnabled() && !hasBounced

    /** How far, in pixels, the list moves when it bounces. */
    fun getBounceBackOffset(): Int = recyclerContainer?.resources?.displayMetrics?.density?.let { (BOUNCE_DP * it).toInt() } ?: 0

    /** The rows the snippet adds to the list. */
    fun getBounceBackItemCount(): Int = if (bounceBackData != null) 1 else 0

    /** The distance the next bounce moves the list: the offset while a bounce is due, else 0. */
    fun getBounceBackValue(): Int = if (shouldBounceBack(null)) getBounceBackOffset() else 0

    /** Moves the list by the offset and back, once, while the page is resumed. */
    fun triggerBounceBack() {
        val list = recyclerContainer ?: return
        if (!shouldBounceBack(null) || lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) return
        hasBounced = true
        val offset = getBounceBackOffset()
        list.smoothScrollBy(0, offset)
        list.postDelayed({ list.smoothScrollBy(0, -offset) }, BOUNCE_DURATION_MS)
    }

    /** The user scrolled to the snippet: it no longer needs to bounce. */
    fun onBounceBackSnippetScroll(actionData: ScrollToBounceBackSnippetActionData) {
        hasBounced = true
    }

    fun onSearchBarFocus() {
        isSearchInUse = true
    }

    fun onSearchBarBlur() {
        isSearchInUse = false
    }

    fun onSearchCleared() {
        isSearchInUse = false
    }

    /** The page starts over (resumed or reloaded): the snippet may bounce again. */
    fun resetState() {
        hasBounced = false
    }

    /** Drops the snippet, as removing it does. */
    fun clearBounceBackSnippet() {
        bounceBackData = null
    }

    /** Whether the page has a bounce-back snippet (the list [rvname] asks for it). */
    fun hasBounceBackSnippet(rvname: String?): Boolean = bounceBackData != null

    /** The snippet's row: the list's last row while the page has one, else -1. */
    fun getBounceBackSnippetPosition(): Int =
        if (bounceBackData == null) -1 else (recyclerContainer?.adapter?.itemCount ?: 0) - 1

    private var isBouncing = false

    /** Whether the snippet is showing its bounce now (between [onBounceBackStart] and [onBounceBackStop]). */
    fun isBounceBackVisible(): Boolean = isBouncing

    fun onBounceBackStart() {
        isBouncing = true
    }

    fun onBounceBackStop() {
        isBouncing = false
    }

    /** The page is resumed: the list bounces once if a bounce is due. */
    fun onResume() = triggerBounceBack()

    private companion object {
        const val BOUNCE_DP = 48
        const val BOUNCE_DURATION_MS = 300L
    }
}
