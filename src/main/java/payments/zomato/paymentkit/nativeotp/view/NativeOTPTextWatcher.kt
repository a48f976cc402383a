/*
 * Runs after every edit of the OTP input and sends the full current text to the view model's
 * validateOtp.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.text.Editable
import android.text.TextWatcher

class NativeOTPTextWatcher(val activity: NativeOTPActivity) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // If the field, its EditText or the view model is null, the edit is ignored.
        activity.otpInputField?.editText?.let { editText ->
            activity.viewModel?.validateOtp(editText.text.toString())
        }
    }
}
