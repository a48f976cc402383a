package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** The outcome of a payment's status check, as each kind of cart reads it. */
interface PaymentStatusResult : Serializable
