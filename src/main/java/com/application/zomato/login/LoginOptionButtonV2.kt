package com.application.zomato.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One login option of the login page's list (e.g. google, email), as the server sends it; [enabled] true lets it be chosen. */
class LoginOptionButtonV2(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Serializable
