package com.library.zomato.commonskit.commons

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
}
