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
    val bottomSheetData: BottomSheetData? = null
) : Serializable {
    /** The page's bottom sheet: its tabs (e.g. episodes, more like this). */
    class BottomSheetData(
        @SerializedName("tabs")
        val tabs: List<TabData>? = null
    ) : Serializable

    /** A tab: its snippets, or its seasons (one shown: [activeSeasonIndex], else the first). */
    class TabData(
        @SerializedName("seasons")
        val seasons: List<SeasonData>? = null,
        @SerializedName("active_season_index")
        val activeSeasonIndex: Int? = null,
        @SerializedName("snippets")
        val snippets: List<SnippetResponseData>? = null
    ) : Serializable

    /** A season: its title and its episodes' snippets. */
    class SeasonData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("snippets")
        val snippets: List<SnippetResponseData>? = null
    ) : Serializable
}
