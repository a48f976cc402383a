package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The filters of a search page, in sections. */
class FilterObject : Serializable {

    /** The filter sections; the keys of their applied items are the page's applied filters. */
    @SerializedName("filter_sections")
    val filterSections: List<FilterContainer>? = null

    /** Whether a filter change reloads only the results below the filter rail. */
    @SerializedName("reload_data_below_filter_rail")
    val reloadDataBelowFilterRail: Boolean? = null

    /** When the filter rail sticks to the top on scroll ("always" or unset: always). */
    @SerializedName("should_stick_on")
    val shouldStickOn: String? = null

    /** A section of filters: its title and its items, with the labels of its first and last item's ends. */
    class FilterContainer(
        @SerializedName("title")
        val textData: TextData? = null,
        @SerializedName("items")
        val filterItemList: List<FilterItem>? = null,
        @SerializedName("top_label")
        val topLabel: String? = null,
        @SerializedName("bottom_label")
        val bottomLabel: String? = null,
        /** The filter model the section belongs to. */
        @SerializedName("model_id")
        val modelID: String? = null
    ) : Serializable

    /**
     * One filter: its label, whether it is applied and its colour when active; its key, and what a
     * tap on its pill does (open [bottomSheet], go to the filter model [parentModelID], run
     * [clickAction]).
     */
    class FilterItem(
        @SerializedName("title")
        val textData: TextData? = null,
        @SerializedName("is_applied")
        var isApplied: Boolean = false,
        @SerializedName("active_color")
        val activeColorData: ColorData? = null
    ) : Serializable {
        @SerializedName("key")
        val key: String? = null

        @SerializedName("bottom_sheet")
        val bottomSheet: GenericFormBottomSheetData? = null

        @SerializedName("parent_model_id")
        val parentModelID: String? = null

        @SerializedName("click_action")
        val clickAction: ActionItemData? = null

        /** Whether the pill's title shows the count of results, and the title the count is put in. */
        @SerializedName("filter_title_append_config")
        val filterTitleAppendConfig: FilterTitleAppendConfig? = null
    }

    /** A filter pill's title with its result count: on when [shouldAppendCountInTitle], in [title]. */
    class FilterTitleAppendConfig(
        @SerializedName("should_append_count_in_title")
        val shouldAppendCountInTitle: Boolean? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable

    /** A filter button (pill) of the page's bar; a toggle one flips [isApplied] on each tap. */
    class FilterButtonState(
        @SerializedName("modal_key")
        val modalKey: String? = null,
        @SerializedName("is_toggle_button")
        val isToggleButton: Boolean? = null,
        @SerializedName("is_applied")
        var isApplied: Boolean? = null,
        @SerializedName("selected_click_action")
        val selectedClickAction: ActionItemData? = null,
        @SerializedName("unselected_click_action")
        val unselectedClickAction: ActionItemData? = null
    ) : Serializable
}
