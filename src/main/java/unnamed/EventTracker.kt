package unnamed

import android.util.Log
import com.zomato.commons.common.AnalyticsEvent

/** Sends the app's marketing analytics events: records each one in the app's log (as Jumbo does). */
object EventTracker {
    private const val TAG = "EventTracker"

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) {
        Log.i(TAG, event.toString())
    }
}
