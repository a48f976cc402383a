package com.application.zomato.login

import com.google.gson.annotations.SerializedName

/** The server's answer to a skip-login call: a guest access token inside "response". */
class SkipLoginResponse {
    @SerializedName("response")
    var response: Container? = null

    class Container {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("access_token")
        var accessToken: String? = null
    }
}
