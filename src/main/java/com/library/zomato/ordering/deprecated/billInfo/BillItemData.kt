package com.library.zomato.ordering.deprecated.billInfo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of an order's bill: its type (e.g. "taxes"), which a tap reports. */
class BillItemData(
    @SerializedName("type")
    val billItemType: String? = null
) : Serializable
