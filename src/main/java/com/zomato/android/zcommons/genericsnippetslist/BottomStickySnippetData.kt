package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A page's sticky bottom snippets. */
object BottomStickySnippetData {
    /** A row of radio options (e.g. delivery or pick-up) under their [parentId]; one of them is applied. */
    class FilterRadioSnippetData(
        @SerializedName("parent_id") val parentId: String? = null,
        @SerializedName("items") val items: List<Item>? = null,
    ) : Serializable

    /** A radio option: whether it is applied and selected, and the action that choosing it runs. */
    class Item(
        @SerializedName("parent_id") val parentId: String? = null,
        @SerializedName("is_applied") var isApplied: Boolean = false,
        @SerializedName("is_selected") var isSelected: Boolean = false,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable
}
