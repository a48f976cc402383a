package com.library.zomato.ordering.uikit

/** The ordering kit's tracking of UI data: an event ([eventName], e.g. "impression") on tracked data. */
object TrackingUtils {
    @JvmStatic
    fun trackEvent(data: Any?, eventName: String, var1: String?, var2: String?, var3: String?) =
        UiKitUtils.trackEvent(data, eventName, var1, var2, var3)
}
