package com.library.zomato.ordering.dine.paymentStatus.domain

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One of the table's active orders on the dine-in payment status page: the [title] its header shows for it. */
class ZDinePaymentStatusActiveOrder(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
