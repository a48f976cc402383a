package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a phone verification step: its status ("success" or not) and messages. */
open class PhoneVerificationBaseResponse : Serializable {
    @SerializedName("status")
    private val status: String? = null

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("success_message")
    private val successMessage: String? = null

    fun isSuccess(): Boolean = status.equals("success", ignoreCase = true)

    fun getMessage(): String? = message

    fun getSuccessMessage(): String? = successMessage
}
