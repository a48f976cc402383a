/*
 * Converts raw string codes into the analytics enum values and sends payment events to the tracker
 * held in GlobalConfig. The string-to-enum mappers are plain lookups that callers use to build
 * arguments for trackPaymentEvent. Plain string events and exceptions go through
 * TrackingDispatcher, while the two typed methods call the tracker directly. Every sending method
 * first reads GlobalConfig.paymentsTracker and does nothing when it is null, so the tracker must
 * be set before any event is recorded.
 */
package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.AnimationStateStatus
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.utils.NetworkUtils
import payments.zomato.paymentkit.common.GlobalConfig

object PaymentAnalytics {

    /**
     * Matching is exact and case-sensitive, so null, an unknown code or a different case such as
     * "Success" all give PAYMENT_API_STATUS_UNSPECIFIED, and the method never throws.
     */
    @JvmStatic
    fun toPaymentApiStatus(status: String?): PaymentApiStatus = when (status) {
        "success" -> PaymentApiStatus.PAYMENT_API_STATUS_SUCCESS
        "failed" -> PaymentApiStatus.PAYMENT_API_STATUS_FAILED
        "pending" -> PaymentApiStatus.PAYMENT_API_STATUS_PENDING
        else -> PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED
    }

    /**
     * Uses the same exact-match rule as toPaymentApiStatus; "bank_transfer" and "upi" also appear
     * in toPaymentMethodType, so one raw code can yield both a flow type and a method type.
     */
    @JvmStatic
    fun toPaymentFlowType(flowType: String?): PaymentFlowType = when (flowType) {
        "bank_transfer" -> PaymentFlowType.PAYMENT_FLOW_TYPE_BANK_TRANSFER
        "native_otp" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
        "upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_UPI
        "direct_polling" -> PaymentFlowType.PAYMENT_FLOW_TYPE_DIRECT_POLLING
        "redirection" -> PaymentFlowType.PAYMENT_FLOW_TYPE_REDIRECTION
        else -> PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
    }

    /**
     * Two groups accept both singular and plural spellings: "third_party_wallet" and
     * "third_party_wallets" both give PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS, and
     * "postpaid_wallet" and "postpaid_wallets" both give PAYMENT_METHOD_TYPE_POSTPAID_WALLETS.
     * Anything else, including null, gives UNSPECIFIED.
     */
    @JvmStatic
    fun toPaymentMethodType(methodType: String?): PaymentMethodType = when (methodType) {
        "zomato_credits" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_CREDITS
        "topup_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_TOPUP_WALLET
        "sodexo_checkout" -> PaymentMethodType.PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT
        "bank_transfer" -> PaymentMethodType.PAYMENT_METHOD_TYPE_BANK_TRANSFER
        "card_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY
        "third_party_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_WALLET
        "pay_later" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_LATER
        "postpaid_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI
        "card" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD
        "cash" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CASH
        "qpay" -> PaymentMethodType.PAYMENT_METHOD_TYPE_QPAY
        "zapm" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZAPM
        "mbway" -> PaymentMethodType.PAYMENT_METHOD_TYPE_MBWAY
        "pay_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY
        "third_party_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "postpaid_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "netbanking" -> PaymentMethodType.PAYMENT_METHOD_TYPE_NETBANKING
        else -> PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED
    }

    /**
     * Sends eName with all four value slots null.
     */
    @JvmStatic
    fun trackEvent(eName: String) = trackEventWithAllParams(eName)

    /**
     * value1 fills the first slot, and the other three are sent as null.
     */
    @JvmStatic
    fun trackEventWithParam(eName: String, value1: String?) = trackEventWithAllParams(eName, value1)

    /**
     * Fills the first two slots in order, and slots three and four are sent as null.
     */
    @JvmStatic
    fun trackEventWithParams(eName: String, value1: String?, value2: String?) = trackEventWithAllParams(eName, value1, value2)

    /** [eName] with the default values; [eventSource] is where the event came from (e.g. "deeplink"), [description] what it was about. */
    @JvmStatic
    fun trackEventWithDefaults(eName: String, eventSource: String? = null, description: String? = null) = trackEventWithAllParams(eName, eventSource, description)

    @JvmStatic
    fun trackEventWithAllParams(eName: String, value1: String? = null, value2: String? = null, value3: String? = null, value4: String? = null) {
        // Returns silently when no tracker is set, so events sent before configuration are
        // dropped, not queued.
        val tracker = GlobalConfig.paymentsTracker ?: return
        TrackingDispatcher.dispatchEvent(tracker, eName, value1, value2, value3, value4)
    }

    @JvmStatic
    fun trackException(message: String?, exception: Exception) {
        val tracker = GlobalConfig.paymentsTracker ?: return
        // The exception goes first and the message second, the reverse of this method's own
        // parameter order.
        TrackingDispatcher.dispatchException(tracker, exception, message)
    }

    /**
     * Every enum defaults to its UNSPECIFIED value and every other field to null, so callers pass
     * only what they know. Named arguments are the practical way to do that, given how many String
     * parameters sit side by side.
     */
    @JvmStatic
    fun trackPaymentEvent(
        eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        value1: String? = null,
        value2: String? = null,
        suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
        orderId: String? = null,
        paymentId: String? = null,
        merchantId: String? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
        bankCode: String? = null,
        cardType: String? = null,
        isFirstAttempt: Boolean? = null,
        attemptCount: Int? = null,
        retryCount: Int? = null,
        durationMs: Int? = null,
        sessionId: String? = null,
        deviceId: String? = null,
        appVersion: String? = null,
        osVersion: String? = null,
        locale: String? = null,
        isSaved: Boolean? = null,
        isRetry: Boolean? = null
    ) {
        val tracker = GlobalConfig.paymentsTracker ?: return
        // This check runs only after a tracker is found, and NetworkConfig.appContext must be
        // non-null by then, because the !! throws NullPointerException otherwise. The value
        // reflects connectivity at the time of this call.
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(NetworkConfig.appContext!!)
        val serviceType = GlobalConfig.globalServiceType
        
        // The arguments are positional and must match getTrackingMethod's parameter order exactly.
        // isNetworkAvailable, serviceType and a fixed string literal sit between isSaved and
        // isRetry, and sdkVariant and platformTag close the list. Swapping two same-typed values
        // would still compile but would mislabel the data.
        tracker.getTrackingMethod(
            eventName, paymentApiStatus, flowState, paymentMethodType,
            value1, value2, suggestedFlowType, paymentFlowType, orderId,
            paymentId, merchantId, errorCode, errorMessage, bankCode,
            cardType, isFirstAttempt, attemptCount, retryCount, durationMs,
            sessionId, deviceId, appVersion, osVersion, locale,
            isSaved, isNetworkAvailable, serviceType, "5.2.7.1", isRetry, GlobalConfig.sdkVariant, GlobalConfig.platformTag
        )
    }

    /**
     * Records one checkout-animation event with a smaller field set than trackPaymentEvent, using
     * the same tracker guard, network check and fixed literal.
     */
    @JvmStatic
    fun trackAnimationState(
        eventName: PremiumCheckoutTracking.EventName,
        animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
        value1: String? = null,
        value2: String? = null,
        value3: String? = null,
        isVisible: Boolean? = null,
        orderId: String? = null,
        paymentOptionId: String? = null,
        paymentOptionType: String? = null
    ) {
        val tracker = GlobalConfig.paymentsTracker ?: return
        // Has the same precondition as trackPaymentEvent: appContext must be non-null once a
        // tracker exists.
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(NetworkConfig.appContext!!)
        val serviceType = GlobalConfig.globalServiceType
        
        // The two slots after isVisible are always sent empty
        tracker.getTrackingMethod(
            eventName, animationStateStatus, value1, value2, value3,
            isVisible, null, null, orderId, paymentOptionId, paymentOptionType,
            isNetworkAvailable, serviceType, "5.2.7.1"
        )
    }
}
