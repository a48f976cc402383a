package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A "refresh the wallet" action's data: the postback params that the wallet page loads again with. */
class RefreshWalletData(
    @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
