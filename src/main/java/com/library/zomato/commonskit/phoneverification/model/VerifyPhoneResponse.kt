package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.SerializedName

/** The answer to a request for a phone number's one-time password: the request's id (0: none), and whether the number is already verified (1). */
class VerifyPhoneResponse : PhoneVerificationBaseResponse() {
    @SerializedName("verification_request_id")
    private val verificationRequestId: Int? = null

    @SerializedName("verified")
    private val verified: Int? = null

    /** The code the server sent (when it hands it over) and the kind of refusal (1: the number cannot be used). */
    @SerializedName("verification_code")
    private val verificationCode: String? = null

    @SerializedName("error_type")
    private val errorType: Int? = null

    fun getVerificationRequestId(): Int = verificationRequestId ?: 0

    fun getVerificationCode(): String? = verificationCode

    fun getErrorType(): Int = errorType ?: 0

    fun getVerified(): Int = verified ?: 0
}
