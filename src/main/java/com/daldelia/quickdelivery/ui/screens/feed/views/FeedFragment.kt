package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.fragment.app.Fragment

/** The quick-delivery feed's page, held by [FeedActivity]. */
class FeedFragment : Fragment() {
    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val FeedObserverId0: Int = 0
    }
}
