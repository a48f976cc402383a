package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A savings snippet as the server sends it: a title, the amount saved, a subtitle and a bottom row. */
open class SavingSnippetDataType1 : Serializable {
    @SerializedName("title")
    val title: TextData? = null

    @SerializedName("amount")
    val amount: TextData? = null

    @SerializedName("subtitle")
    val subtitle: TextData? = null

    /** The row under the snippet, whose button a tap runs. */
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null

    class BottomContainer(@SerializedName("button") val button: ButtonData? = null) : Serializable
}
