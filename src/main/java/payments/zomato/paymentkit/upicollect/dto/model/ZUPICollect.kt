package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Paying by a UPI collect request to the user's VPA ([vpaID]), with the line that describes it. */
class ZUPICollect(
    @SerializedName("vpa") val vpaID: String? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
