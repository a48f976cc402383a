package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A TV show's detail page, as the server sends it.
 */
class TvShowDetailPageData(
    @SerializedName("header")
    val headerData: TvShowDetailHeaderData? = null,
    @SerializedName("bottom_sheet")
    val bottomSheetData: TvShowDetailBottomSheetData? = null
) : Serializable {
    /** A season: its title and its episodes' snippets. */
    class SeasonData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("snippets")
        val snippets: List<SnippetResponseData>? = null
    ) : Serializable
}
