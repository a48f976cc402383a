package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chat banner's button ([actionButton]) with a subtitle under it. */
class ActionableButtonWithSubtitle(
    @SerializedName("action_button")
    val actionButton: ActionableButton? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : Serializable
