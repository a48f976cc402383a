package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener

/** Cart update events of the pages that list dishes (kind 17: the search page reloads its rows, whose counts changed). */
class CartPageCallbacks(private val target: Any, private val kind: Int) : EventListener {
    override fun onEventReceived(event: Event<*>) {
        when (kind) {
            else -> (target as SearchV14Fragment).reloadAdapterData()
        }
    }
}
