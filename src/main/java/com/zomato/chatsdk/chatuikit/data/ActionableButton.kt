package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of a chat sheet: its [text] and the [action] its tap sends. */
class ActionableButton(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("action")
    val action: ActionItemData? = null
) : Serializable
