package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order-tracking snippet V2 of type 3: its [bottomButton] runs its click action. */
class CrystalSnippetDataType3(
    @SerializedName("bottom_button")
    val bottomButton: ButtonData = ButtonData(),
) : UniversalRvData, Serializable
