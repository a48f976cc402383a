package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A UPI app or handle that the user pays with: its id and the line that describes it. */
class ZUpi(
    @SerializedName("upi_id") val upiId: Int? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
