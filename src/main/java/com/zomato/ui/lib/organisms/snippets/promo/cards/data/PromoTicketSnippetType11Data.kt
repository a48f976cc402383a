package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An offer ticket of the offers page: its title, the voucher it applies and what a tap on it does. */
class PromoTicketSnippetType11Data(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("voucher")
    val voucher: Voucher? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable {

    /** A voucher: the code the user applies. */
    class Voucher(
        @SerializedName("code")
        val voucherCode: String? = null
    ) : Serializable
}
