package com.application.zomato.gold.newgold.cart.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to placing a gold membership order. */
class GoldPlaceOrderResponse(
    @SerializedName("response")
    val response: Response? = null
) : Serializable {

    /**
     * The placed order: its [status] ("pending" until paid, "failed", "success"), its id and the
     * payment hash and config that pay it, the failure message, and the thank-you page and action
     * of a paid order.
     */
    class Response(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("order_id")
        val orderID: String? = null,
        @SerializedName("payment_hash")
        val paymentHash: String? = null,
        @SerializedName("payments_config_params")
        val paymentsConfigParams: JsonObject? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("thank_you_model")
        val thankYouModel: JsonObject? = null,
        @SerializedName("success_action")
        val successAction: ActionItemData? = null
    ) : Serializable
}
