package com.library.zomato.ordering.home

/** Runs once the home list has drawn its rows: the rows now fully in view are tracked. */
class RenderedCallback(private val fragment: HomeListFragment) : Runnable {
    override fun run() = fragment.notifyCompletelyVisibleItemEvent()
}
