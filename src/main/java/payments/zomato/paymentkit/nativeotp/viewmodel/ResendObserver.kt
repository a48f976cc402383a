package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult

/** A resent OTP: counts the retry, shows the service's message and restarts the resend countdown. */
class ResendObserver(private val viewModel: NativeOTPActivityViewModel) : Observer<RepositoryResult?> {
    override fun onChanged(result: RepositoryResult?) {
        result ?: return
        viewModel.isBusy.value = false
        viewModel.retryCount++
        viewModel.toastMessage.value = result.message
        result.resendDelay?.let { viewModel.resendDelay = it }
        viewModel.startResendTimer()
    }
}
