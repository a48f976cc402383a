package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The refund amount section: a head (title, subtitle), a body (pre-title, amount, subtitle, button) and its colours. */
class CancelMembershipRefundInfoSection(
    @SerializedName("head")
    val head: Head? = null,
    @SerializedName("body")
    val body: Body? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    val borderColorData: ColorData? = null
) : Serializable {

    class Head(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subtitle: TextData? = null
    ) : Serializable

    class Body(
        @SerializedName("pre_title")
        val preTitle: TextData? = null,
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @SerializedName("button")
        val button: ButtonData? = null
    ) : Serializable
}
