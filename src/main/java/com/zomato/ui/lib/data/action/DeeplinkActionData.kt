package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of a "deeplink" action: the link to open.
 */
class DeeplinkActionData(
    @SerializedName("url")
    val url: String? = null
) : Serializable
