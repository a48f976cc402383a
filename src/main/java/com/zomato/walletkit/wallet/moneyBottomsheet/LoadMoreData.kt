package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The next page of the money sheet's list: the postback params that fetch it. */
class LoadMoreData(
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : Serializable
