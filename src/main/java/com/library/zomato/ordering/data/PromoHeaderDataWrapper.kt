package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The promo page's header row: a tap runs the header's action, else its button's. */
class PromoHeaderDataWrapper(
    val promoHeaderData: PromoHeaderData? = null
) : UniversalRvData, Serializable

/** The promo header as the server sends it. */
class PromoHeaderData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
