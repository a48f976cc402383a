package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One transaction tab: its title and whether it is the selected one. */
class TransactionCategoryData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Serializable
