/*
 * Turns the result of the payment started from the activity's order-id observer into the next
 * step. A success, failed or unknown outcome refetches the order by activity.orderId. A pending
 * outcome opens a verification screen, and the activity's onActivityResult handles what that
 * screen returns.
 */
package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.paymentkit.makePayment.PaymentCompleteCallback
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo

internal class PaymentCompletionCallback(private val activity: TopUpWalletActivity) :
    PaymentCompleteCallback {
    override fun onStart() {
        activity.viewModel.screenState.value = 1
    }

    override fun onPaymentCompleted(paymentCompletedInfo: PaymentCompletedInfo) {
        when (paymentCompletedInfo.status) {
            PaymentCompleteStatus.success, PaymentCompleteStatus.failed,
            PaymentCompleteStatus.unknown -> {
                activity.viewModel.fetchOrder(activity.orderId)
            }
            // The pending result must carry an intent, or intent!! throws. Back in the activity,
            // RESULT_OK refetches the order and any other result sets screenState to 3.
            PaymentCompleteStatus.pending -> {
                activity.startActivityForResult(
                    paymentCompletedInfo.intent!!,
                    TopUpWalletActivity.REQUEST_PAYMENT_VERIFICATION
                )
            }
            else -> Unit
        }
    }
}
