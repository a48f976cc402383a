package com.application.zomato.bookmarks.views.actionsheets

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Action sheet results (kind 20: the search page runs the action that the sheet's choice carries). */
class ActionSheetCallbacks(private val target: Any, private val kind: Int) : EventListener {
    override fun onEventReceived(event: Event<*>) {
        when (kind) {
            else -> (event.content as? ActionItemData)?.let { (target as SearchV14Fragment).handleActionClicked(it) }
        }
    }
}
