package payments.zomato.paymentkit.topupwallet.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A placed wallet recharge order: the id that its payment and its state are asked by. */
data class RechargeOrder(@SerializedName("order_id") val orderId: String? = null) : Serializable
