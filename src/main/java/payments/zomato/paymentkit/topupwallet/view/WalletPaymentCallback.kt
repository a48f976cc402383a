/*
 * Passes payment-flow events to the TopUpViewModel, reached through the activity. Start and abort
 * only set screenState. A default-payment event sets screenState to 3, then either installs the
 * given instrument or, when there is none, switches the submit button to adding a payment method.
 */
package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.paymentkit.makePayment.PaymentFlowCallback
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

internal class WalletPaymentCallback(private val activity: TopUpWalletActivity) :
    PaymentFlowCallback {
    override fun onStart() {
        activity.viewModel.screenState.value = 1
    }

    override fun onDefaultPaymentSelected(defaultPaymentInformation: DefaultPaymentInformation) {
        activity.viewModel.screenState.value = 3
        activity.viewModel.apply {
            defaultPaymentInformation.paymentInstrument?.let {
                setPaymentInstrument(it)
            } ?: run {
                hasPaymentMethod.value = false
                submitState.value = SubmitButtonState.ADD_PAYMENT_METHOD
            }
        }
    }

    override fun onPaymentAborted() {
        activity.viewModel.screenState.value = 2
    }
}
