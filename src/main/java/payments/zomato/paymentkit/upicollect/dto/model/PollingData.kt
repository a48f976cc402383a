package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the VPA verification page polls a collect request's status: every [interval] ms, at most [retryCount] times. */
class PollingData(
    @SerializedName("interval") val interval: Long? = null,
    @SerializedName("retry_count") val retryCount: Int? = null,
) : Serializable
