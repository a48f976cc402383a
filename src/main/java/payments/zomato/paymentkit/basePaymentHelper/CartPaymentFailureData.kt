package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** What the payment kit reports to the cart about a failed payment: its title and message, and the retry button's text. */
class CartPaymentFailureData(
    val title: String? = null,
    val message: String? = null,
    val retryText: String? = null
) : Serializable
