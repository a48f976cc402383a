package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The promo code input snippet: its placeholder and the action that applying a code runs. */
class PromoInputData(
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
