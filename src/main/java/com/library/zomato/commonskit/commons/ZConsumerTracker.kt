package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The consumer app's tracking state: where the location search that opens next was started from. */
object ZConsumerTracker {

    /** The source that the next location search is reported with; null until one is set. */
    @JvmStatic
    var currentLocationSearchSource: String? = null
        private set

    @JvmStatic
    fun setLocationSearchSource(source: String?) {
        currentLocationSearchSource = source
    }

    /** Sends the consumer event [eventName] of kind [eventType] (nothing when there is no name). */
    @JvmStatic
    fun trackEvent(eventType: Int, eventName: String?) {
        val builder = eventBuilder()
        builder.eventName = eventName ?: return
        builder.primaryValue = eventType.toString()
        Jumbo.trackEvent(builder.build())
    }

    /** A new consumer event to fill in and send with Jumbo. */
    @JvmStatic
    fun eventBuilder(): TablesTracker.Builder = TablesTracker.builder()
}
