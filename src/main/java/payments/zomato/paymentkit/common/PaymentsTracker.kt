/*
 * Declares the hooks that a host app gives the payments kit for reporting. The two no-argument
 * getters return optional function values, so a null return leaves the kit nothing to call for
 * that kind of event. The two overloads of getTrackingMethod that take parameters instead receive
 * a full metrics row directly: one for order transaction metrics, the other for premium checkout
 * animations. Which overload a call reaches follows from the type of event name it passes first.
 */
package payments.zomato.paymentkit.common

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking

/** The host app's tracker that the payments kit reports its events and exceptions to. */
interface PaymentsTracker {
    /** Takes event name, four values, service type, SDK version and SDK variant. */
    fun getTrackingMethod(): ((String, String?, String?, String?, String?, String?, String, String?) -> Unit)?

    /** Takes the exception, a message, service type and SDK version. */
    fun getExceptionTrackingMethod(): ((Exception, String?, String?, String) -> Unit)?

    fun getTrackingMethod(
        eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: AppOrderTransactionMetrics.PaymentApiStatus,
        flowState: AppOrderTransactionMetrics.FlowState,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType,
        value1: String?, value2: String?,
        suggestedFlowType: AppOrderTransactionMetrics.SuggestedFlowType,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType,
        orderId: String?, paymentId: String?, merchantId: String?, errorCode: String?, errorMessage: String?,
        bankCode: String?, cardType: String?, isFirstAttempt: Boolean?, attemptCount: Int?, retryCount: Int?,
        durationMs: Int?, sessionId: String?, deviceId: String?, appVersion: String?, osVersion: String?,
        locale: String?, isSaved: Boolean?, isNetworkAvailable: Boolean, serviceType: String?, sdkVersion: String,
        isRetry: Boolean?, sdkVariant: String?, platformTag: String?
    )

    /**
     * Chosen whenever the first argument is a premium checkout event name; it is the only overload
     * with an animation state.
     */
    fun getTrackingMethod(
        eventName: PremiumCheckoutTracking.EventName,
        animationStateStatus: PremiumCheckoutTracking.AnimationStateStatus,
        value1: String?, value2: String?, value3: String?, isVisible: Boolean?, value4: String?, value5: String?,
        orderId: String?, paymentOptionId: String?, paymentOptionType: String?, isNetworkAvailable: Boolean,
        serviceType: String?, sdkVersion: String
    )
}
