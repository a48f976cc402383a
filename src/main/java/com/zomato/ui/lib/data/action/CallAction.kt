package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a "call" action: the phone [number] to dial. */
class CallAction(
    @SerializedName("number")
    val number: String? = null
) : Serializable
