package com.application.zomato.feedingindia.cartPage.view

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A donation amount option of the feeding-india cart; one option is selected at a time ([postKey] tells them apart). */
class ZDonationOptionsData(
    @SerializedName("post_key")
    val postKey: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean = false
) : UniversalRvData, Serializable
