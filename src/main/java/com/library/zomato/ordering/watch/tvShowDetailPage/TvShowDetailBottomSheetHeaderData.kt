package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of a show page's bottom sheet: its title. */
class TvShowDetailBottomSheetHeaderData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
