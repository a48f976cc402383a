package com.library.zomato.ordering.gifting

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The gifting page's answer: its bottom button, the params that its checkout posts back and the banner over the page. */
class GiftingPageFetchResponse(
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("postback_params") val postbackParams: String? = null,
    @SerializedName("header_banner") val headerBanner: ImageData? = null
) : Serializable
