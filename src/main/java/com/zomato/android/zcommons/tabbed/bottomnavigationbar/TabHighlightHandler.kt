package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** A bottom bar that can highlight its tab at [index]. */
interface TabHighlightHandler {
    fun highlightTab(index: Int, data: TabHighlightData)
}
