package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

/** Drops the screen result that the menu-cart screen has taken, so it is not handed over twice. */
class MenuCartDelayedRunnable : Runnable {
    override fun run() {
        GlobalStateHandler.pendingResult = null
        GlobalStateHandler.hasPendingResult = false
    }
}
