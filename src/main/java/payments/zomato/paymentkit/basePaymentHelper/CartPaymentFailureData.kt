package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** What the payment kit reports to the cart about a failed payment. */
class CartPaymentFailureData : Serializable
