package payments.zomato.paymentkit.nativeotp.utils

/** What the native OTP screen shows after a submit. */
sealed class NativeOTPUiState {
    /** The payment went through; the screen reports [trackId] and closes. */
    class Completed(val trackId: String) : NativeOTPUiState()
}
