package com.library.zomato.ordering.searchv14

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener

/**
 * The search page's bottom sheet events (kind 0): while a sheet is open ([Event.content] true) the
 * aero bar hides, and it shows again once the sheet has closed.
 */
class SearchFragmentCallbacks(private val target: Any, private val kind: Int) : EventListener {
    override fun onEventReceived(event: Event<*>) {
        when (kind) {
            else -> (target as SearchV14Fragment).toggleAeroBar(event.content != true)
        }
    }
}
