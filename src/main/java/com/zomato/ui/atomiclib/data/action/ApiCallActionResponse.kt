package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to an action's API call: its [status], a [message] to show, and the [actionItemData] to run next. */
class ApiCallActionResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("action")
    val actionItemData: ActionItemData? = null
) : Serializable
