package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A suggested keyword: its [title]; a tap runs its [clickAction] (e.g. searches it). */
class TypeSuggestedKeywordsData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
