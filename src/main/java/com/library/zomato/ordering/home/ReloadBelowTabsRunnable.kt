package com.library.zomato.ordering.home

/**
 * A tab change that needs no reload below the tabs: the list only moves to the picked tab rail
 * ([isScroll]) and its sticky header follows, updated at once when the user picked the tab
 * ([isUserAction]) or re-picked a pill ([isPillSelected]).
 */
class ReloadBelowTabsRunnable(
    private val fragment: HomeListFragment,
    private val isScroll: Boolean,
    private val isUserAction: Boolean,
    private val isPillSelected: Boolean?,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val tabPosition = fragment.getHomeListViewModel().findLastInteractedTabPosotion(fragment.getAdapter().items)
        if (tabPosition == -1) return
        if (isScroll) fragment.recyclerView?.scrollToPosition(tabPosition)
        fragment.updateStickyHeaders(tabPosition, isUserAction || isPillSelected == true)
    }
}
