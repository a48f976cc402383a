package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The accordion snippet (type 12), as the server sends it: its items. */
class AccordionSnippetDataType12(
    @SerializedName("items")
    val items: List<AccordionSnippetDataType12Item>? = null
) : Serializable {

    /** One item of the accordion: its title and what a tap on it runs. */
    class AccordionSnippetDataType12Item(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
