package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gold (pro) plan that the user chose to buy with the order. */
class ProOrderBuyProResult(
    @SerializedName("plan_id")
    val planId: Double? = null,
    @SerializedName("plan_cost")
    val planCost: Double? = null,
    @SerializedName("popup_id")
    val popupId: String? = null,
    @SerializedName("source")
    val source: Int? = null
) : Serializable
