package com.library.zomato.ordering.searchv14

/**
 * A posted reload of the search page's rows for its current tab and filters ([isCold]: the last
 * search parameters are forgotten first, so the server answers afresh).
 */
class FilterReloadRunnable(
    private val fragment: SearchV14Fragment,
    private val isCold: Boolean,
    val isSilent: Boolean,
    val dontPropagateFilters: Boolean,
    val shouldReset: Boolean,
) : Runnable {
    override fun run() {
        fragment.searchViewModel.refreshPageWithTabAndFilter(isCold)
    }
}
