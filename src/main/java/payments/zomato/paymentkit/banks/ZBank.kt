package payments.zomato.paymentkit.banks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank that the user can pay through (net banking or a bank transfer): its id and the line that describes it. */
class ZBank(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
