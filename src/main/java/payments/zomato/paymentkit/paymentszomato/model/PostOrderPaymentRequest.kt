package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What pays a placed order: its id, the payment hash the server gave it and the payment config (JSON). */
class PostOrderPaymentRequest(
    val orderId: String,
    val paymentHash: String,
    val paymentsConfigParams: String
) : Serializable
