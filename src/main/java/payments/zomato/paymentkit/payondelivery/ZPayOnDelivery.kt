package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Paying on delivery (cash or card at the door), as the server lists it: its id and the line that describes it. */
class ZPayOnDelivery(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
