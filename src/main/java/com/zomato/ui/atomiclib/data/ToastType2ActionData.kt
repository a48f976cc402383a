package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A server toast of type 2: a [title] (and [subtitle]) with a [button] whose action runs when it
 * is tapped; it shows for [duration] milliseconds (the short length when missing).
 */
class ToastType2ActionData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("duration")
    val duration: Int? = null
) : Serializable
