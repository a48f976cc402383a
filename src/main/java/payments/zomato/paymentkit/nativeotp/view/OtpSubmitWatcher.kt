/*
 * After each edit of the OTP field, logs a submit event when the text length equals the expected
 * OTP length, then always passes the text to validateOtp.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.text.Editable
import android.text.TextWatcher

class OtpSubmitWatcher(val activity: NativeOTPActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {

        activity.otpField?.text?.let { text ->
            val length = text.length
            val otpLength = activity.otpLength
            // With otpLength null no event is logged, though validation still runs; with 6, each
            // edit leaving six characters logs once.
            if (otpLength != null && length == otpLength) {
                activity.trackEvent("SDKNativeOtpSubmitTapped")
            }
            activity.viewModel?.validateOtp(text.toString())
        }
    }
}
