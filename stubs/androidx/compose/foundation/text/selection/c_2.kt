// Stands for the shipped app's shortened name of the UI kit's provider holder (c_2.g): the same holder the app hands to AtomicInit; e is the location kit's communicator; communicator sends the app's marketing analytics events.
package androidx.compose.foundation.text.selection

import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.commons.common.AnalyticsEvent
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import unnamed.EventTracker

object c_2 {
    /** The location kit's communicator with the app; null until the app sets it. */
    @JvmStatic
    var e: LocationFetchCommunicator? = null

    /** The UI kit's providers; reads and writes AtomicInit.providerHolder. */
    @JvmStatic
    var g: AtomicProviderHolder?
        get() = AtomicInit.providerHolder
        set(value) {
            AtomicInit.providerHolder = value
        }

    /** The app's analytics communicator: sendEvent hands a marketing event to the app's EventTracker. */
    object communicator {
        @JvmStatic
        fun sendEvent(event: AnalyticsEvent) = EventTracker.trackEvent(event)
    }
}
