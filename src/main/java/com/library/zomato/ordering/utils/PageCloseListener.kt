package com.library.zomato.ordering.utils

/** Hears that a page was closed, and why. */
interface PageCloseListener {
    fun onPageClosed(reason: String)
}
