package com.library.zomato.ordering.home

import com.zomato.commons.events.Event

/** The Zomato Live tab's home feed: a [HomeListFragment] that also hears the live page's events. */
class ZomatoLiveHomeListFragment : HomeListFragment() {
    /** A live-page event (e.g. the live show changed) loads the feed again. */
    fun handleEvent(event: Event<*>) {
        HomeListFragment.fetchNormalRequest(this)
    }
}
