package payments.zomato.paymentkit.models

import java.io.Serializable

/** The payment method a user picked: its id and type ("card", "upi", "wallet" …). */
class PaymentInstrument(
    val paymentMethodId: String,
    val paymentMethodType: String
) : Serializable
