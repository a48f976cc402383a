package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment method a user picked: its id and type ("card", "upi", "wallet" …). */
class PaymentInstrument(
    @SerializedName("payment_method_id") val paymentMethodId: String,
    @SerializedName("payment_method_type") val paymentMethodType: String
) : Serializable
