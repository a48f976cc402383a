package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A savings snippet as the server sends it: a title, the amount saved and a subtitle. */
open class SavingSnippetDataType1 : Serializable {
    @SerializedName("title")
    val title: TextData? = null

    @SerializedName("amount")
    val amount: TextData? = null

    @SerializedName("subtitle")
    val subtitle: TextData? = null
}
