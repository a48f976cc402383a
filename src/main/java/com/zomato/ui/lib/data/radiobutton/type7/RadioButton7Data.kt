/*
 * Holds the server model of a radio button row, filled by Gson from the JSON keys named in its
 * annotations. The row carries a title, up to three subtitles, a tag, an image, a click action,
 * nested results and a background colour. Selection state lives in one field, and the
 * selectable-item interface reaches it through a property that delegates to that field.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorItem
import com.zomato.ui.atomiclib.data.interfaces.DisplayItem
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetHolder
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Gson maps either "id" or "identifier" to id, and either "is_selected" or "default_selected" to
 * isDefaultSelected. Every field defaults to null, so an absent key stays null rather than false
 * or empty. isDefaultSelected is a var so selection can change after parsing. As a constructor
 * parameter it takes part in the generated equals, hashCode and copy, while the isSelected
 * property below does not.
 */
data class RadioButton7Data(
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName(value = "is_selected", alternate = ["default_selected"]) var isDefaultSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseTrackingData(), DisplayItem, SelectableItem, SnippetHolder, UniversalRvData, BgColorItem, IdentifiableData
 {
    /** The item is selected under its "is_selected" field. */
    override var isSelected: Boolean?
        get() = isDefaultSelected
        set(value) { isDefaultSelected = value }
}
