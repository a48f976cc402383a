package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable

/** A payment method that the user can pick on the payment options page. */
class PaymentOption : Serializable
