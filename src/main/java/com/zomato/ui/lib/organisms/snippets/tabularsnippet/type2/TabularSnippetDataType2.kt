package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of [TabularSnippetType2]: its rows of [items]. */
class TabularSnippetDataType2(
    @SerializedName("items")
    val items: List<List<TabularSnippetItem>>? = null
) : UniversalRvData, Serializable {

    /** One cell of the table; a tap on it runs [actionItemData]. */
    class TabularSnippetItem(
        @SerializedName("click_action")
        val actionItemData: ActionItemData? = null
    ) : Serializable
}
