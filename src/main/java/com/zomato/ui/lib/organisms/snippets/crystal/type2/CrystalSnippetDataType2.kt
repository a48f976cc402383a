package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** The order-tracking snippet of type 2: its first button. */
class CrystalSnippetDataType2(
    @SerializedName("button1")
    val button1: ToggleButtonData? = null
) : Serializable
