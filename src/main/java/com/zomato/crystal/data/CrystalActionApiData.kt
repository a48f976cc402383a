package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order-tracking action that calls the server: its URL-encoded [getParams], a JSON [postBody] of strings and the [postbackParams]. */
class CrystalActionApiData(
    @SerializedName("get_params")
    @Expose
    val getParams: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : Serializable
