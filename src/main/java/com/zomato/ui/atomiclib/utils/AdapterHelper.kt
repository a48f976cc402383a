package com.zomato.ui.atomiclib.utils

/** Scrolls a page's list for it and tells [listener] once a scroll it started settles. */
interface AdapterHelper {
    var listener: ScrollHelper.Listener?

    fun scrollToTop()

    /** Stops any scroll it started and forgets [listener]. */
    fun reset()
}
