package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The "apply an activation code" action of Pro: the sheet's [button] (its action, when the server gives one, replaces the plain check). */
class ProApplyActivationCodeActionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("button") val button: ButtonData? = null,
) : Serializable
