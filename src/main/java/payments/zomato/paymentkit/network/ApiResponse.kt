package payments.zomato.paymentkit.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payments service's answer: its status, a message and the [response] itself. */
data class ApiResponse<T>(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("response") val response: T? = null
) : Serializable
