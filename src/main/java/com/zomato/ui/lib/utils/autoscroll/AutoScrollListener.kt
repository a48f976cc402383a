package com.zomato.ui.lib.utils.autoscroll

/** A page whose list an auto-scroll may move: whether its rows load lazily (they load at once unless the page says so). */
interface AutoScrollListener {
    fun isLazyLoadEnabled(): Boolean = false
}
