package com.library.zomato.ordering.dine.paymentStatus.domain

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The dine-in payment page's active orders: the rows its list shows, the [orders] themselves and
 * which of them ([selectedIndex]) the page is about.
 */
class DinePaymentActiveOrdersData(
    @SerializedName("items")
    val activeItems: List<UniversalRvData>? = null,
    @SerializedName("orders")
    val orders: List<ZDinePaymentStatusActiveOrder>? = null,
    @SerializedName("selected_index")
    val selectedIndex: Int = 0
) : Serializable
