package payments.zomato.paymentkit.nativeotp.viewmodel

/** How a finished native OTP payment that did not go through is reported. */
sealed class NativeOTPStatusObj {
    /** The service gave a message to show before the screen closes. */
    class DisplayError(val errorMessage: String?) : NativeOTPStatusObj()

    /** The payment failed with no message to show. */
    class NoDisplayError(val paymentStatusCode: Int) : NativeOTPStatusObj()

    /** The service's answer was missing or not understood. */
    class UnknownStatus(val paymentStatusCode: Int) : NativeOTPStatusObj()

    companion object {
        const val PAYMENT_STATUS_FAILED = 1
        const val PAYMENT_STATUS_UNKNOWN = 2
    }
}
