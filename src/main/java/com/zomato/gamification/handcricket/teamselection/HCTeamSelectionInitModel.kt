package com.zomato.gamification.handcricket.teamselection

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the hand-cricket team selection page opens with: its background gradient, header, the
 * teams to pick from and the text under them.
 */
class HCTeamSelectionInitModel(
    @SerializedName("bg_gradient")
    val bgGradient: Any? = null,
    @SerializedName("header")
    val headerData: Any? = null,
    @SerializedName("items")
    val items: List<Any>? = null,
    @SerializedName("bottom_text")
    val bottomText: TextData? = null
) : Serializable
