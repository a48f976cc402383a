package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A call to the rider or restaurant through a masked number: the [orderId], the real [number], the [maskCallType] and extra JSON post params. */
class MaskCallAction(
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("number")
    @Expose
    val number: String? = null,
    @SerializedName("mask_call_type")
    @Expose
    val maskCallType: String? = null,
    @SerializedName("additional_post_params")
    @Expose
    val additionalPostParams: String? = null
) : Serializable
