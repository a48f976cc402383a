/*
 * Gson maps the payments service's OTP answers onto these nullable fields; ResendOtpCallback
 * copies the status, track id, message and resend delay into a RepositoryResult.
 */
package payments.zomato.paymentkit.nativeotp.repository

import com.google.gson.annotations.SerializedName

/** The payments service's answer to a complete-payment call. */
class CompletePaymentResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("track_id")
    var trackId: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("resend_delay")
    var resendDelay: Int? = null

    @SerializedName("payment_status")
    var paymentStatus: Int? = null
}
