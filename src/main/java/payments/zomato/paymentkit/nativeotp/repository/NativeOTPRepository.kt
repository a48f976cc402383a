package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/** Holds the payments service's answers for the native OTP screen. */
class NativeOTPRepository {
    /** The final answer of a complete-payment call (paid, failed or unknown). */
    val completePaymentResult = MutableLiveData<RepositoryResult?>()

    /** A rejected OTP: the message to show and when a new OTP can be asked for. */
    val otpResponse = MutableLiveData<RepositoryResult?>()

    val resendResult = MutableLiveData<RepositoryResult?>()

    val initResult = MutableLiveData<RepositoryResult?>()

    fun logTransactionMetrics(
        flowState: AppOrderTransactionMetrics.FlowState,
        trackId: String?,
        jumboId: String?,
        ifsc: String?,
        orderId: String?,
        b2BOrderId: String?,
        amount: Double?,
        errorMessage: String?
    ) {
        PaymentAnalytics.trackPaymentEvent(
            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = flowState,
            value1 = jumboId,
            value2 = amount?.toString(),
            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = orderId ?: b2BOrderId,
            paymentId = trackId,
            errorMessage = errorMessage,
            bankCode = ifsc
        )
    }
}
