package payments.zomato.paymentkit.nativeotp.utils

import java.io.Serializable

/** What the native OTP screen is opened with: the payment it completes. */
class NativeOTPInitModel(
    val trackId: String? = null,
    val jumboId: String? = null,
    val ifsc: String? = null,
    val orderId: String? = null,
    val b2BOrderId: String? = null,
    val amount: Double? = null,
    val payableAmount: Double? = null,
    val otpLength: Int? = null
) : Serializable
