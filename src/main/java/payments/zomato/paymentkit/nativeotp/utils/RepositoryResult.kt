package payments.zomato.paymentkit.nativeotp.utils

/** One answer of the payments service as the native OTP repository hands it on. */
class RepositoryResult(
    val status: String? = null,
    val trackId: String? = null,
    val message: String? = null,
    val resendDelay: Int? = null,
    val paymentStatusCode: Int? = null
)
