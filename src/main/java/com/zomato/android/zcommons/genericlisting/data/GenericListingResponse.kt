package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A generic listing page's response: its result snippets in order, how they are laid out
 * ([useStaggered]) and on what colour, the page's header and bottom button, the blockers to show
 * first, and [genericListingResponseData] (a nested header, pull-to-refresh and polling).
 */
class GenericListingResponse(
    @SerializedName("results")
    val results: List<SnippetResponseData?>? = null,
    @SerializedName("use_staggered")
    val useStaggered: Boolean? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("header")
    val headerTitle: HeaderData? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData?>? = null,
    @SerializedName("response_data")
    val genericListingResponseData: GenericListingResponseData? = null
) : Serializable
