package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a phone verification code: its [status] and the message to show the user. */
class VerifyCodeResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("display_message")
    private val displayMessage: String? = null
) : Serializable {
    fun getDisplayMessage(): String? = displayMessage
}
