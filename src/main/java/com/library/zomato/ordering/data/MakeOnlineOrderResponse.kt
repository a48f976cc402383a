package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.OrderSuccessData
import java.io.Serializable

/** The server's answer to placing an order: the order's tab id and what the success page shows. */
class MakeOnlineOrderResponse(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("order_success_data")
    val orderSuccessData: OrderSuccessData? = null
) : Serializable
