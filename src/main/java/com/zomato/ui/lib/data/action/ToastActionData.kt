package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action's data that asks the screen to show a toast with [text]. */
class ToastActionData(
    @SerializedName("text")
    val text: String? = null,
) : Serializable
