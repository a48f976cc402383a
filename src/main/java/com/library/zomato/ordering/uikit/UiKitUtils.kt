package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.TrackingProvider

/** The ordering kit's helpers for the UI kit's data. */
object UiKitUtils {

    /** The UI kit's tracking provider; one that drops every event while the app set none. */
    @JvmStatic
    val trackingProvider: TrackingProvider
        get() = AtomicInit.providerHolder?.trackingProvider ?: NoTracking

    private object NoTracking : TrackingProvider {
        override fun trackEvent(data: Any?, eventName: String) = Unit
    }

    /**
     * Tracks an event ([eventName], e.g. "tap") on an image through the UI kit's tracking
     * provider; nothing is tracked when the app set no provider.
     */
    @JvmStatic
    fun trackImageEvent(imageData: ImageData?, eventName: String, var1: String?, var2: String?, var3: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(imageData, eventName)
    }

    /** Tracks an event ([eventName], e.g. "tap") on any tracked [data], as [trackImageEvent] does on an image. */
    @JvmStatic
    fun trackEvent(data: Any?, eventName: String, var1: String?, var2: String?, var3: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(data, eventName)
    }

    /** Tracks an event ([eventName], e.g. "tap") on a snippet's [data], as [trackEvent] does. */
    @JvmStatic
    fun trackSnippetEvent(data: Any?, eventName: String, var1: String?, var2: String?, var3: String?) =
        trackEvent(data, eventName, var1, var2, var3)

    /** Tracks a tap on [data] through the UI kit's tracking provider. */
    @JvmStatic
    fun trackClickEvent(data: Any?) {
        AtomicInit.providerHolder?.trackingProvider?.trackClick(data)
    }

    /** Tracks a tap on [data] with [values] (e.g. the view's state). */
    @JvmStatic
    fun trackClickEvent(data: Any?, values: Map<String, Any?>) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(data, "tap", values)
    }

    /** Tracks a video's event ([eventName], e.g. "completed") on [data], with its [values] (e.g. the time watched). */
    @JvmStatic
    fun trackVideoEvent(data: Any?, eventName: String, values: Map<String, Any?>) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(data, eventName, values)
    }

    /** Tracks an event ([eventName], e.g. "tap") on an icon, as [trackImageEvent] does on an image. */
    @JvmStatic
    fun trackEvent(iconData: IconData?, eventName: String, var1: String?, var2: String?, var3: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(iconData, eventName)
    }

    /** Tracks an event ([eventName], e.g. "tap") on a button, as [trackImageEvent] does on an image. */
    @JvmStatic
    fun trackButton(buttonData: ButtonData?, eventName: String, var1: String?, var2: String?, var3: String?) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(buttonData, eventName)
    }
}
