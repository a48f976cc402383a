package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The consumer's location page; its bookmark button opens the saved places (or the login). */
class ConsumerLocationFragment : Fragment() {

    /** The bookmark button's tap was handled: it is tracked. */
    fun onBookmarkClickHandled() {
        val builder = TablesTracker.Builder()
        builder.eventName = "ConsumerLocationBookmarkTapped"
        Jumbo.logEvent(builder.build())
    }
}
