/*
 * Turns menu tab scroll positions into state on MenuTabFragment and its viewModel. Each scroll
 * updates sticky headers, pinned and scrolled-down flags, membership visibility, header highlight,
 * a one-time bottom sticky text, past-top state and fast-scroll detection. When scrolling settles,
 * it counts the scroll, plays at most one tag animation and moves the shimmer highlight. Dragging
 * is passed to MenuCartUIHelper. The fragment's fields keep all state between callbacks, so this
 * listener holds none of its own.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemTagAnimationPayload
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlin.math.abs

class MenuTabScrollListener(
    val fragment: MenuTabFragment,
    val recyclerView: ZTouchInterceptRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.adapter?.let {
            fragment.manageStickyHeaderVisibility(
                recyclerView,
                it,
                null
            )
        }

        fragment.onRvScrollAnimation()

        // The hard cast requires a LinearLayoutManager. Later reads use safe casts that fall back
        // to -1.
        val gridLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstCompVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition()

        // A null threshold counts as 0. With a threshold of 5, a last fully visible index of 6
        // pins and an index of 5 unpins.
        val updatedPinnedState =
            lastCompVisibleItem > (fragment.scrollThreshold ?: 0)
        // Listeners hear only real changes. If the pinned header is disabled, fragment.pinned
        // keeps its old value.
        if (fragment.pinned != updatedPinnedState && fragment.viewModel?.isPinnedHeaderEnabled() == true) {
            fragment.pinned = updatedPinnedState
            fragment.listener?.onPinnedStateChanged(updatedPinnedState)
        }

        // A first fully visible index of -1 (no row fully shown) counts as not scrolled down.
        val updatedScrolledDown =
            firstCompVisibleItem > 0
        if (fragment.scrolledDown != updatedScrolledDown) {
            fragment.scrolledDown = updatedScrolledDown
            fragment.listener?.onScrolledDownStateChanged(updatedScrolledDown)
        }

        // Finds the first row of type "membership", or -1 if there is none.
        var membershipPosition = -1
        fragment.adapter?.items?.run {
            for ((index, item) in withIndex()) {
                if (MenuCartHelper.getMenuItemData(item)?.itemType == "membership") {
                    membershipPosition = index
                    break
                }
            }
        }
        val firstVisiblePosition =
            (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        val lastVisiblePosition =
            (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
        // The viewModel is told only when both visible bounds and the membership row are known.
        // Otherwise it keeps its previous visibility.
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1 && membershipPosition != -1) {
            fragment.viewModel?.setMembershipItemVisible(firstVisiblePosition <= membershipPosition && membershipPosition <= lastVisiblePosition)
        }

        // highlight the nearest header at or above the first visible item
        if(fragment.initModel?.disableStickyDecoration == true) {
            // The search runs only with a SpanLayoutConfigGridLayoutManager and walks down to
            // index 0. With a start of 7 and a header at 4, it checks 7, 6, 5, 4. A start of -1
            // skips the loop.
            var mostVisibleHeaderItem: MenuHeaderData? = null
            if (fragment.recyclerView.layoutManager is SpanLayoutConfigGridLayoutManager) {
                var i = (fragment.recyclerView.layoutManager as SpanLayoutConfigGridLayoutManager).findFirstCompletelyVisibleItemPosition()
                while (-1 < i) {
                    mostVisibleHeaderItem = fragment.adapter?.getItem(i) as? MenuHeaderData
                    if (mostVisibleHeaderItem != null) {
                        break
                    }
                    i--
                }
            }
            if(mostVisibleHeaderItem != null) {
                mostVisibleHeaderItem.highlightId?.let {
                    fragment.viewModel?.onHighlightHeaderVisible(it)
                }
            }
        }

        // This check is one-shot: once hasScrollTriggered is set, it never runs again for this
        // fragment.
        if(!fragment.hasScrollTriggered) {
            // This is true only when the filter list exists and no filter has recommended codes.
            // An empty list passes, and a null list fails.
            val bottomSticky = fragment.viewModel?.menuRepository?.menuFilter?.filters?.none {
                it.codeAndRecommendedFiltersMap.size > 0
            } == true
            fragment.viewModel?.menuRepository?.menuInfo?.takeIf {
                bottomSticky
            }?.bottomStickyText
                ?.config?.run {
                    // endIndexDataList counts all menu rows, including horizontal lists led by a
                    // menu item. itemsSeenPercentage counts those at or above the first fully
                    // visible row. With 12 of 40 seen, the ratio is 0.3, so the text shows if
                    // percentageMenuScroll is below 0.3. The 2.0 default exceeds any possible
                    // ratio.
                    var endIndexDataList = 0
                    var itemsSeenPercentage = 0
                    fragment.adapter?.items?.forEachIndexed { index, item ->
                        if (MenuCartHelper.isMenuItem(item) || (item is HorizontalListItemsData && MenuCartHelper.isMenuItem(ListUtils2.getItemSafely(0, item.horizontalListItems)))) {
                            if (index <= firstCompVisibleItem) {
                                itemsSeenPercentage++
                            }
                            endIndexDataList++
                        }
                    }
                    if (endIndexDataList > 0 && (percentageMenuScroll
                            ?: 2.0f) < (itemsSeenPercentage.toFloat() / endIndexDataList)
                    ) {
                        fragment.viewModel?.showBottomStickyText(true, true)
                        fragment.hasScrollTriggered = true
                    }
                }
        }


        // Past-top is set once on a downward scroll away from row 0 and cleared on an upward
        // scroll back to row 0. Both are suppressed after the bottom sticky text has fired.
        if (gridLayoutManager.findFirstVisibleItemPosition() > 0 && dy > 0 && !fragment.hasScrolledPastTop && !fragment.hasScrollTriggered) {
            fragment.viewModel?.setScrolledPastTop(true)
            fragment.hasScrolledPastTop = true
        } else if (gridLayoutManager.findFirstVisibleItemPosition() == 0 && dy < 0 && !fragment.hasScrollTriggered) {
            fragment.viewModel?.setScrolledPastTop(false)
            fragment.hasScrolledPastTop = false
        }

        fragment.scrollCallback(
            dy,
            firstCompVisibleItem,
            false
        )
        // More than 500 px in one callback counts as a fast scroll. With a max count of 3, it
        // stops firing once scrollCount reaches 3. With no max count, it always fires. It is
        // cleared when scrolling goes idle.
        if (abs(dy) > 500) {
            val showBottomSheet =
                fragment.viewModel?.getMaxScrollCount()?.toInt()?.let {
                    fragment.scrollCount < it
                } ?: true

            if (showBottomSheet) {
                fragment.viewModel?.setFastScrollActive(true)
            }

        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // 0 is RecyclerView's idle state and 1 is its dragging state.
            0 -> {
                this.recyclerView.setFlingVelocityMultiplier(1.0f)
                // Settled scrolls are counted only when a max count exists, and that count feeds
                // the fast-scroll limit above.
                fragment.viewModel?.getMaxScrollCount()?.let {
                    fragment.scrollCount++
                }
                fragment.viewModel?.setFastScrollActive(false)
                // Despite its name, this holds the first visible row, whether or not it is fully
                // shown.
                val firstCompVisibleItem =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                val lastCompVisibleItem =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                MenuCartUIHelper.handleScrollIdle(recyclerView, this.recyclerView.adapter as? UniversalAdapter)
                fragment.viewModel?.also {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        // The loop runs up to, but not including, the last fully visible row. A
                        // null bound gives an empty range.
                        for (i in (firstCompVisibleItem ?: -1) until (lastCompVisibleItem ?: -1)) {
                            var showTagsAnimation = false
                            val item = ListUtils2.getItemSafely(i, fragment.adapter?.items)
                            if (item is MenuItemData) {
                                (if (item is MenuItemData) it.buildItemPair(
                                    item.id,
                                    item.tagSlugs
                                ) else null)?.let {
                                    // A positive second value plays the tag animation for that row
                                    // and stops the loop, so at most one row animates per idle. A
                                    // null id becomes "".
                                    showTagsAnimation = it.second > 0L

                                    if (showTagsAnimation) {
                                        fragment.adapter?.notifyItemChanged(
                                            i,
                                            MenuItemTagAnimationPayload(it.first ?: "")
                                        )
                                    }
                                }
                            }

                            if (showTagsAnimation) {
                                break
                            }
                        }
                    }
                }
                // This is non-null only when the first visible row is a menu item.
                val highlightIndex = firstCompVisibleItem?.let {
                    it.takeIf {
                        MenuCartHelper.isMenuItem(
                            fragment.adapter?.getItem(firstCompVisibleItem) as? UniversalRvData?
                        )
                    }
                }
                if (highlightIndex != null) {
                    highlightIndex.run {
                        // Shimmer is turned on for the highlighted menu row and off for every
                        // other menu row. Each row is rebound with a payload, not fully redrawn.
                        fragment.adapter?.items?.forEachIndexed { index, universalRvData ->
                            if (MenuCartHelper.isMenuItem(universalRvData as UniversalRvData)) {
                                MenuCartHelper.getMenuItemData(universalRvData)?.setToShowShimmer(index == highlightIndex)
                                fragment.adapter?.notifyItemChanged(index, MenuItemAnimationPayload())
                            }
                        }
                        fragment.toHighlightItemId = highlightIndex
                        fragment.hightlightPosition = this
                        Unit
                    }
                } else {
                    // A one-row move from previousIndex keeps the highlight there. With
                    // previousIndex 4 and a first row of 5, hightlightPosition stays 4 and
                    // toHighlightItemId becomes 6.
                    if (firstCompVisibleItem != null
                        && abs(firstCompVisibleItem - fragment.previousIndex) == 1
                    ) {
                        fragment.hightlightPosition = fragment.previousIndex
                    }
                    firstCompVisibleItem?.plus(1)?.let {
                        fragment.toHighlightItemId = it
                    }
                }
                // Scrolling is unblocked only once scrolling has fully settled.
                fragment.viewModel?.isScrollBlocked = false
            }
            1 -> {
                MenuCartUIHelper.handleScrollDragging(recyclerView, this.recyclerView.adapter as? UniversalAdapter)
            }
        }
    }
}
