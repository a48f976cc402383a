package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One transaction tab: its title, whether it is the selected one, and what picking it runs on the page. */
class TransactionCategoryData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
