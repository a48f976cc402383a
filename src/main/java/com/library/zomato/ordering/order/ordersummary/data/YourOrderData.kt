package com.library.zomato.ordering.order.ordersummary.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order summary's "your order" row (row type [TYPE]): whether the order is a favourite. */
class YourOrderData(
    @SerializedName("is_favorite")
    var isFavorite: Boolean = false
) : UniversalRvData, Serializable {
    companion object {
        const val TYPE = 4
    }
}
