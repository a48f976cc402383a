package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.SerializedName

/** The answer to a request for a phone number's one-time password: the request's id, and whether the number is already verified (1). */
class VerifyPhoneResponse : PhoneVerificationBaseResponse() {
    @SerializedName("verification_request_id")
    private val verificationRequestId: Int? = null

    @SerializedName("verified")
    private val verified: Int? = null

    fun getVerificationRequestId(): Int? = verificationRequestId

    fun getVerified(): Int = verified ?: 0
}
