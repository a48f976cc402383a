package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cart's tip for the rider: its amount ([total]; NaN once the user cleared it). */
class CartTipSnippetData(
    @SerializedName("total")
    var total: Double = 0.0
) : Serializable
