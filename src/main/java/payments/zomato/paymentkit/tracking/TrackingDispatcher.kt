/*
 * Hands string events and exceptions to the callbacks a PaymentsTracker supplies, adding
 * GlobalConfig.globalServiceType and a fixed string literal to each call. When a callback is null,
 * the call is dropped without error.
 */
package payments.zomato.paymentkit.tracking

import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.common.PaymentsTracker

object TrackingDispatcher {

    @JvmStatic
    fun dispatchEvent(
        tracker: PaymentsTracker,
        eventName: String,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?
    ) {
        // The four values keep their slot order, and GlobalConfig.sdkVariant is appended last.
        tracker.getTrackingMethod()?.invoke(eventName, value1, value2, value3, value4, GlobalConfig.globalServiceType, "5.2.7.1", GlobalConfig.sdkVariant)
    }

    @JvmStatic
    fun dispatchEventWithDefaults(
        tracker: PaymentsTracker,
        eventName: String,
        value1: String? = null,
        value2: String? = null,
        value3: String? = null
    ) {
        dispatchEvent(tracker, eventName, value1, value2, value3, null)
    }

    @JvmStatic
    fun dispatchException(
        tracker: PaymentsTracker?,
        exception: Exception,
        message: String?
    ) {
        // Unlike dispatchEvent, the tracker itself may be null here, and sdkVariant is not passed.
        tracker?.getExceptionTrackingMethod()?.invoke(exception, message, GlobalConfig.globalServiceType, "5.2.7.1")
    }
}
