package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the payment of an order placed earlier: the [amount] to pay. */
class NextPageDataSelectPaymentMethod(
    @SerializedName("amount")
    val amount: Double? = null
) : Serializable
