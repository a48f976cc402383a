package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import androidx.lifecycle.LiveData

/**
 * What a page that pays through the payments kit hands its payment helper: the streams the page
 * observes for each step of a payment (a no-CVV card flow opened or closed, success, the SDK's
 * intent, polling done, SDK errors, cancel, failure, a change of payment method), and the call
 * that opens the kit's payment method page.
 */
interface PaymentHelperCallback {
    val openCardNoCvvFlow: LiveData<*>
    val closeCardNoCvvFlow: LiveData<*>
    val paymentSuccessfulLD: LiveData<*>
    val paymentSdkIntentLD: LiveData<*>
    val pollingFinishedLD: LiveData<*>
    val paymentSdkErrorLD: LiveData<*>
    val paymentCancelledLD: LiveData<*>
    val paymentFailureLD: LiveData<*>
    val paymentMethodChangeLD: LiveData<*>

    /** Opens the payment method page from [activity] for the request the page asked for last. */
    fun openSelectPayments(activity: Activity)
}
