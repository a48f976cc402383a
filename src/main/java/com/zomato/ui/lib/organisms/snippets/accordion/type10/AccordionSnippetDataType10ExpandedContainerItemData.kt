package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An item of an open accordion (type 10): its title and the action its tap runs. */
class AccordionSnippetDataType10ExpandedContainerItemData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
