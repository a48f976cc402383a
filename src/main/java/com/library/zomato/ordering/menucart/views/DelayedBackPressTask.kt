package com.library.zomato.ordering.menucart.views

import com.library.zomato.jumbo2.tables.TablesTracker

/** Run a moment after a back press on the menu-cart screen that was not undone by a result: the back is tracked. */
class DelayedBackPressTask : Runnable {
    override fun run() {
        TablesTracker.Builder().apply { eventName = "MenuCartBackPressed" }.send()
    }
}
