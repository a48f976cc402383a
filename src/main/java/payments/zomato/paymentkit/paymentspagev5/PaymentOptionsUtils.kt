package payments.zomato.paymentkit.paymentspagev5

import java.io.Serializable

/** Helpers of the payment options page. */
object PaymentOptionsUtils {
    /** The option the user picked: its payment method's name and the method's data. */
    class ResultData(
        val paymentMethod: String,
        val paymentMethodData: Serializable?
    ) : Serializable
}
