package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's delivery location block (also a row of the full-page cart); its bottom row may carry a checkbox. */
class CartLocationData(
    @SerializedName("bottom_checkbox_container")
    @Expose
    val bottomCheckboxContainer: BottomCheckboxContainer? = null,
    /** The block's main action (e.g. change the location). */
    @SerializedName("primary_action")
    @Expose
    val primaryaction: PrimaryAction = PrimaryAction(),
    /** The row that shows the chosen option (e.g. the delivery instructions) and opens its choice. */
    @SerializedName("info_selection_container")
    @Expose
    val infoSelectionContainer: InfoSelectionContainer? = null,
    /** The info row under the location (e.g. why it is chosen); a tap runs its action. */
    @SerializedName("info_container_v2")
    @Expose
    val infoContainerV2: PrimaryAction? = null,
    /** The block's title, its own checkbox, its filter toggle and its first info row. */
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    @SerializedName("filter_data")
    @Expose
    val filterData: BottomStickySnippetData.FilterRadioSnippetData? = null,
    @SerializedName("info_container")
    @Expose
    val infoContainer: PrimaryAction? = null
) : UniversalRvData, Serializable {

    /** Whether the block, as a row of the cart, hides the separator under it. */
    @Transient
    private var hideSeparator: Boolean = false

    fun setHideSeparator(hide: Boolean) {
        hideSeparator = hide
    }

    fun getHideSeparator(): Boolean = hideSeparator

    class InfoSelectionContainer(
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        /** An action the app runs itself (not a server action). */
        @SerializedName("native_action_data")
        @Expose
        val nativeActionData: ActionItemData? = null,
        /** The row's checkbox: a disabled one reports its action instead of toggling. */
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null
    ) : Serializable


    class PrimaryAction(
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("checkbox_data")
        @Expose
        val checkBoxData: CheckBoxData? = null
    ) : Serializable


    /** The checkbox row under the location: the box and a tap action. */
    class BottomCheckboxContainer(
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        /** The row's title beside the box. */
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null
    ) : Serializable
}
