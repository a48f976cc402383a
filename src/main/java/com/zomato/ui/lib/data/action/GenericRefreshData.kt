package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a page refresh sends back to the server: its postback params and the body it posts. */
class GenericRefreshData(
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    /** The JSON object of string pairs that the refresh posts. */
    @SerializedName("post_body")
    val postBody: String? = null
) : Serializable
