/*
 * Gson-mapped row shown at the top of location search, carrying text, icons, an image, a click
 * action and background styling. Implementing BgColorAndRadiusData, RecyclerViewItem and
 * RvSnippetItem lets list code style and place it, and Serializable lets it travel in bundles.
 */
package com.zomato.library.locations.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAndRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvSnippetItem

import java.io.Serializable

data class TopSearchSnippetV2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("image") val leftImage: ImageData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_height") var snippetHeight: Int? = null
) : Serializable, RecyclerViewItem, RvSnippetItem, BgColorAndRadiusData {
    /**
     * Every instance reports the same view type.
     */
    override val type: Int get() = 10
    /**
     * True whenever snippet_height was sent, even as zero; the title and other fields are not
     * checked.
     */
    fun isEmptySnippet(): Boolean {
        return snippetHeight != null
    }
}
