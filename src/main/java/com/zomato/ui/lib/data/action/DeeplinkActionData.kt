package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of a "deeplink" action: the link to open, and the parameters the opened page posts back.
 */
class DeeplinkActionData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    /** Set when the opener wants the page's result back under this code. */
    @SerializedName("request_code")
    val requestCode: Int? = null
) : Serializable
