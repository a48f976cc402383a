package payments.zomato.paymentkit.retry.recyclerview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The retry page's "choose another payment method" row: picking it opens the payment options. */
class GenericPaymentMethod(
    @SerializedName("title") val title: String? = null,
) : Serializable
