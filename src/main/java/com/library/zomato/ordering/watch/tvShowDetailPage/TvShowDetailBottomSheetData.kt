package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A show page's bottom sheet: its header and its tabs (e.g. episodes, more like this). */
class TvShowDetailBottomSheetData(
    @SerializedName("header")
    val header: TvShowDetailBottomSheetHeaderData? = null,
    @SerializedName("tabs")
    val tabs: List<TvShowDetailsBottomSheetTab>? = null
) : Serializable
