package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInit

/** The ordering kit's helpers for the UI kit's data. */
object UiKitUtils {

    /**
     * Tracks an event ([eventName], e.g. "tap") on an image through the UI kit's tracking
     * provider; nothing is tracked when the app set no provider.
     */
    @JvmStatic
    fun trackImageEvent(imageData: ImageData?, eventName: String, var1: String?, var2: String?, var3: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(imageData, eventName)
    }
}
