package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Pro's activation code check. */
interface ProActivationCodeApi {
    @FormUrlEncoded
    @POST("pro/validate_activation_code")
    suspend fun validateActivationCode(@Field("code") code: String): Response

    /** The answer: "success" with the action to run (e.g. the plan it unlocks), else a message to show. */
    class Response(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("action") val action: ActionItemData? = null,
    )
}
