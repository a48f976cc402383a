package payments.zomato.paymentkit.nativeotp.repository

import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the resend-OTP answer to [repository]'s resendResult: the service's message and the new resend delay, or the failure's reason. */
class ResendOtpCallback(private val repository: NativeOTPRepository) : Callback<CompletePaymentResponse> {

    override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
        val body = response.body()
        repository.resendResult.postValue(
            if (response.isSuccessful && body != null) RepositoryResult(body.status, body.trackId, body.message, body.resendDelay)
            else RepositoryResult(message = "HTTP ${response.code()}")
        )
    }

    override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
        repository.resendResult.postValue(RepositoryResult(message = t.message))
    }
}
