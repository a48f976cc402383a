package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One tab of a tab snippet: its id and what a tap on it does (e.g. open its tab). */
open class BaseTabSnippetItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : Serializable {
    @SerializedName("is_selected")
    var isSelected: Boolean? = null

    /** The rows the page shows under this tab once it is chosen (made by the page, not sent). */
    @Transient
    var curatedChildRvItems: MutableList<UniversalRvData>? = null
}
