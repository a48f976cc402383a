package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method of a generic kind ([type]), as the server lists it: its id and the line that describes it. */
class Subtype(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
