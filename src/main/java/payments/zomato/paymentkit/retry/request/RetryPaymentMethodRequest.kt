package payments.zomato.paymentkit.retry.request

import java.io.Serializable

/** The payment method that the user picked to pay again with after a failed payment. */
class RetryPaymentMethodRequest : Serializable
