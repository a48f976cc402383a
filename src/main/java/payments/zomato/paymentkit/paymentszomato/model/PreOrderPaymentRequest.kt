package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What is known of a payment before its order is placed: the amount. */
class PreOrderPaymentRequest(val amount: String) : Serializable
