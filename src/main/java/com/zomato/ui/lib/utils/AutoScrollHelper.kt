package com.zomato.ui.lib.utils

/**
 * Moves a list on its own until the user scrolls it; the hint tooltip it shows ([tooltip]) goes
 * with it.
 */
class AutoScrollHelper {
    /** Whether the list still moves on its own (false once the user scrolled it). */
    var isAutoScrolling: Boolean = true
        private set

    /** The hint shown while the list moves on its own. */
    var tooltip: TooltipHolder? = null

    /** The user scrolled the list: it stops moving on its own. */
    fun onUserScroll() {
        isAutoScrolling = false
    }
}
