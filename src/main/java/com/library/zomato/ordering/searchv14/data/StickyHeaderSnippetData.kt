package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The snippet the search page pins as its sticky header, with the colour behind it and the
 * corner radius (dp) of the page's rounded frame; the row is built by the view model.
 */
class StickyHeaderSnippetData(
    @Transient
    val stickyHeaderSnippet: UniversalRvData? = null,
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
) : Serializable
