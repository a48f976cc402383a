package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The brand referral page's bottom buttons ([items]), laid out side by side ("horizontal") or stacked. */
class BrandReferralBottomContainerButtonData(
    @SerializedName("items")
    val items: List<ButtonData>? = null,
    @SerializedName("orientation")
    val orientation: String? = null
) : Serializable
