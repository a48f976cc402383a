/*
 * Turns one complete-payment network call into a result posted to the repository's live data. A
 * usable answer is repackaged, with this callback's track id as a fallback. No answer at all (an
 * error code, an empty body or a network failure) becomes a result with a null status and the
 * reason. The order details passed to the constructor are kept only so that each outcome's metrics
 * row carries them.
 */
package payments.zomato.paymentkit.nativeotp.repository

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the complete-payment answer to [repository]: status "retry" (a wrong OTP) goes to
 * otpResponse, every other answer to completePaymentResult; each outcome is logged to the
 * transaction metrics.
 */
class CompletePaymentCallback(
    private val jumboId: String?,
    private val payableAmount: Double?,
    private val trackId: String,
    private val repository: NativeOTPRepository,
    private val ifsc: String?,
    private val orderId: String?,
    private val b2BOrderId: String?,
    private val amount: Double?
) : Callback<CompletePaymentResponse> {

    override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
        // A non-2xx answer is treated as having no body, so its error body is never read.
        val body = if (response.isSuccessful) response.body() else null
        if (body == null) {
            // For example, a 500 answer posts a result whose reason is "HTTP 500".
            fail("HTTP ${response.code()}")
            return
        }
        // The service's track id wins when present; otherwise the one this callback was made with
        // is used.
        val result = RepositoryResult(body.status, body.trackId ?: trackId, body.message, body.resendDelay, body.paymentStatus)
        when (body.status) {
            "retry" -> {
                log(FlowState.FLOW_STATE_STATUS_FAILED, body.message)
                // postValue can be called off the main thread; observers get the value later, on
                // the main thread.
                repository.otpResponse.postValue(result)
            }
            "success" -> {
                log(FlowState.FLOW_STATE_STATUS_SUCCESS, null)
                repository.completePaymentResult.postValue(result)
            }
            else -> {
                // Any status other than retry or success, null included, is logged as failed with
                // the server's message.
                log(FlowState.FLOW_STATE_STATUS_FAILED, body.message)
                repository.completePaymentResult.postValue(result)
            }
        }
    }

    override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
        fail(t.message)
    }

    /** No answer from the service: the outcome is unknown. */
    private fun fail(reason: String?) {
        log(FlowState.FLOW_STATE_STATUS_UNSPECIFIED, reason)
        repository.completePaymentResult.postValue(RepositoryResult(null, trackId, reason))
    }

    private fun log(flowState: FlowState, error: String?) =
        repository.logTransactionMetrics(flowState, trackId, jumboId, ifsc, orderId, b2BOrderId, amount, error)
}
