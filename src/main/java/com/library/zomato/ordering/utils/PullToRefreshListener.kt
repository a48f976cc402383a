package com.library.zomato.ordering.utils

/** Hears a pull to refresh on a page's list. */
interface PullToRefreshListener {
    fun onRefresh()
}
