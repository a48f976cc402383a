package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One item of text snippet 17: its text and the action a tap runs. */
class TextSnippetType17Item(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
