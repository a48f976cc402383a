package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chosen option of the chat's item selection (v2), as sent back: its id, type and chosen count. */
class OptionsItemSelectionV2(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("content") val content: ZiaStepperRequestActionContent
) : Serializable
