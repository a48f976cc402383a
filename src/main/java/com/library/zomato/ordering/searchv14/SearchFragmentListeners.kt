package com.library.zomato.ordering.searchv14

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener

/** The search page's brand update events (kind 0): a brand changed, so the page loads its results again. */
class SearchFragmentListeners(private val target: Any, private val kind: Int) : EventListener {
    override fun onEventReceived(event: Event<*>) {
        when (kind) {
            else -> (target as SearchV14Fragment).refreshOrLoadInitialData()
        }
    }
}
