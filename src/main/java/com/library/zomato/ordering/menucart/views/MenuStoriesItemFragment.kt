package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One story of the menu's stories: its dishes' rows in [adapter], counted from the cart of [repository]. */
class MenuStoriesItemFragment : Fragment() {

    /** The story's host (the menu activity). */
    interface Communicator {
        /** The stories page that shows this story (null when it is closed). */
        fun getMenuStoriesFragment(): MenuStoriesFragment?
    }

    interface Listener {
        /** The rows were bound again with a payload. */
        fun onPayloadApplied()
    }

    var repository: MenuCartRepository? = null

    var adapter: UniversalAdapter? = null

    var listener: Listener? = null

    /** Binds the story's rows again with [payload] (e.g. a dish's new count), then tells [listener]. */
    fun applyPayload(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
        listener?.onPayloadApplied()
    }
}
