package com.zomato.walletkit.wallet.snippets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The wallet dashboard's filter pills: picking one loads the page again with its postback params.
 * In a rail of pills each one is its own item: its [id] and whether it is picked ([isSelected]).
 */
class ZWalletPillData(
    @SerializedName("pills")
    val pills: List<Pill>? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
) : UniversalRvData, Serializable {

    class Pill(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("postback_params")
        val postbackParams: String? = null,
        @SerializedName("is_selected")
        val isSelected: Boolean? = null,
    ) : Serializable
}
