package payments.zomato.paymentkit.topupwallet.view

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Runs a payment when confirmation turns true. A false or null value does nothing.
 */
internal class ConfirmPaymentObserver(
    private val binding: TopUpWalletBinding,
    private val activity: TopUpWalletActivity
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            val request = PreOrderPaymentRequest(amount = binding.amountInput.editText?.text.toString())
            val paymentResponse =
                activity.paymentsFunctions.processPayment(
                    activity,
                    activity.paymentInstrument,
                    request
                )
            // If processing finishes right away, success is reported at once. Otherwise the
            // returned intent, if any, runs the next step and reports back under
            // REQUEST_PAYMENT_PROCESSING; with none (an invalid amount) the payment does not start.
            if (paymentResponse.success) {
                activity.viewModel.onPaymentSuccess()
            } else paymentResponse.paymentIntent?.let {
                activity.startActivityForResult(
                    it.intent,
                    TopUpWalletActivity.REQUEST_PAYMENT_PROCESSING
                )
            }
            // The click flag is reset in both cases, so a later tap can trigger confirmation
            // again.
            activity.viewModel.addPaymentClicked.value = false
        }
    }
}
