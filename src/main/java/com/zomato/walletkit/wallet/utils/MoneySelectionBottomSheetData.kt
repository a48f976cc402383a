package com.zomato.walletkit.wallet.utils

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What opens (or refreshes) the money sheet: the params its page is fetched with. */
class MoneySelectionBottomSheetData(
    @SerializedName("post_params")
    val postParams: String? = null
) : Serializable
