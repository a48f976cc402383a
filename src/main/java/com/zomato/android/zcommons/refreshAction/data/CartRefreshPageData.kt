package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server action's request to refresh the cart page: the postback params to send with the cart's
 * next load ([additionalPostbackParams]), the params to add to its request ([postParams]) and where
 * the refresh came from ([source]).
 */
class CartRefreshPageData(
    @SerializedName("additional_postback_params")
    val additionalPostbackParams: String? = null,
    @SerializedName("post_params")
    val postParams: HashMap<String, String>? = null,
    @SerializedName("source")
    val source: String? = null
) : Serializable
