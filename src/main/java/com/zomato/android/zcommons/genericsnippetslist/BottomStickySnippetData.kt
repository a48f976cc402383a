package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.CheckBoxDataProvider
import com.zomato.ui.lib.data.checkbox.RadioSnippetDataProvider
import java.io.Serializable

/**
 * A page's sticky bottom snippet ([id]): its title, its checkbox and its row of radio options, and
 * the kinds of radio rows that pages use.
 */
class BottomStickySnippetData(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("checkbox") override val checkBoxData: CheckBoxData? = null,
    @SerializedName("radio_snippet_data") override val radioSnippetData: FilterRadioSnippetData? = null,
) : CheckBoxDataProvider, RadioSnippetDataProvider, Serializable {
    /** A row of radio options (e.g. delivery or pick-up) under their [parentId]; one of them is applied. */
    class FilterRadioSnippetData(
        @SerializedName("parent_id") val parentId: String? = null,
        @SerializedName("items") val items: List<Item>? = null,
        @SerializedName("id") val id: String? = null,
        /** Whether its options hide their cross (unset: the page decides). */
        @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
    ) : Serializable

    /** A radio option: whether it is applied and selected, and the action that choosing it runs. */
    class Item(
        @SerializedName("parent_id") var parentId: String? = null,
        @SerializedName("is_applied") var isApplied: Boolean = false,
        @SerializedName("is_selected") var isSelected: Boolean = false,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @SerializedName("should_hide_cross") var shouldHideCross: Boolean? = null,
    ) : Serializable
}
