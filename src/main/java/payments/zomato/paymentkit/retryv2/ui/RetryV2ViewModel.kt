package payments.zomato.paymentkit.retryv2.ui

import android.content.Intent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.TrackingDispatcher

/** The retry sheet's state: the method picked to pay again with, and whether that payment runs. */
class RetryV2ViewModel : ViewModel() {
    val selectedMethod = MutableLiveData<RetryPaymentMethodRequest?>()
    val processing = MutableLiveData<Boolean>()

    fun onPaymentMethodSelected(request: RetryPaymentMethodRequest) {
        selectedMethod.value = request
    }

    /** The payment option picked on the options page (its method's data as the intent's extra). */
    val selectedOptionLD = MutableLiveData<Intent>()

    fun onPaymentOptionSelected(data: Intent) {
        selectedOptionLD.value = data
    }

    fun setProcessing(isProcessing: Boolean) {
        processing.value = isProcessing
    }

    /** The actions that the sheet's buttons ask it to run. */
    val actionLD = MutableLiveData<ActionItemData>()

    fun handleClickAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }

    /** The icon of the sheet's checkbox row was tapped: the tap is tracked. */
    fun onBottomCheckboxIconClicked() {
        GlobalConfig.paymentsTracker?.let {
            TrackingDispatcher.dispatchEventWithDefaults(it, "SDKRetryBottomCheckboxIconClicked")
        }
    }
}
