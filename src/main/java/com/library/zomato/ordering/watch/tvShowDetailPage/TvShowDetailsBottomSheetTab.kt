package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A tab of a show page's bottom sheet: its title, and its snippets or its seasons (one shown: [activeSeasonIndex], else the first). */
class TvShowDetailsBottomSheetTab(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("seasons")
    val seasons: List<TvShowDetailPageData.SeasonData>? = null,
    @SerializedName("active_season_index")
    val activeSeasonIndex: Int? = null,
    @SerializedName("snippets")
    val snippets: List<SnippetResponseData>? = null
) : Serializable
