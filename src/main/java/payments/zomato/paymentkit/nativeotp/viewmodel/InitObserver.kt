package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult

/** The OTP page's set-up answer: its message, and when a new OTP can be asked for. */
class InitObserver(private val viewModel: NativeOTPActivityViewModel) : Observer<RepositoryResult?> {
    override fun onChanged(result: RepositoryResult?) {
        viewModel.isLoading.value = false
        result ?: return
        viewModel.messageLiveData.value = result.message
        result.resendDelay?.let {
            viewModel.resendDelay = it
            viewModel.startResendTimer()
        }
    }
}
