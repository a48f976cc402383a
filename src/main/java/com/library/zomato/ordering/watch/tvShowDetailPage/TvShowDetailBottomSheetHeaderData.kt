package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of a show page's bottom sheet: its title and its third subtitle (e.g. the show's seasons and year). */
class TvShowDetailBottomSheetHeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null
) : Serializable
