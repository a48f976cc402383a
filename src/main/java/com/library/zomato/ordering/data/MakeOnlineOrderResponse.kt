package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.OrderSuccessData
import java.io.Serializable

/** The server's answer to placing an order: the order's tab id, what the success page shows and its payment's track id. */
class MakeOnlineOrderResponse(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("order_success_data")
    val orderSuccessData: OrderSuccessData? = null,
    /** The track id of the order's payment. */
    @SerializedName("track_id")
    val trackId: String? = null
) : Serializable
