package com.zomato.ui.lib.organisms.snippets.instructions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The delivery instructions snippet: a [title], the [instructions] given so far, and the action
 * that a tap on it runs (e.g. opening the instructions sheet).
 */
class InstructionsSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("instructions")
    @Expose
    val instructions: List<TextData>? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
