package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPUiState
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult

/**
 * Turns a complete-payment answer into the view model's state: "success" completes the screen with
 * the track id; "failed" reports a shown or silent error; anything else is an unknown status.
 */
class CompletePaymentObserver(private val viewModel: NativeOTPActivityViewModel) : Observer<RepositoryResult?> {
    override fun onChanged(result: RepositoryResult?) {
        result ?: return
        viewModel.isSubmitting.value = false
        val trackId = result.trackId
        viewModel.statusLiveData.value = when {
            result.status == "success" && trackId != null -> {
                viewModel.uiState.value = NativeOTPUiState.Completed(trackId)
                return
            }
            result.status == "failed" && !result.message.isNullOrEmpty() -> NativeOTPStatusObj.DisplayError(result.message)
            result.status == "failed" ->
                NativeOTPStatusObj.NoDisplayError(result.paymentStatusCode ?: NativeOTPStatusObj.PAYMENT_STATUS_FAILED)
            else -> NativeOTPStatusObj.UnknownStatus(result.paymentStatusCode ?: NativeOTPStatusObj.PAYMENT_STATUS_UNKNOWN)
        }
    }
}
