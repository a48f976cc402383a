package com.zomato.ui.lib.utils.autoscroll

/** A page whose list an auto-scroll may move: whether its rows load lazily. */
interface AutoScrollListener {
    fun isLazyLoadEnabled(): Boolean
}
