package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A warning shown above the payment options (a method that is down …). */
data class WarningBanner(@SerializedName("text") val text: String? = null) : Serializable
