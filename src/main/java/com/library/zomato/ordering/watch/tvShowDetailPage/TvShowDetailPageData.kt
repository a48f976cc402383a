package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A TV show's detail page, as the server sends it.
 */
class TvShowDetailPageData(
    @SerializedName("header")
    val headerData: TvShowDetailHeaderData? = null
) : Serializable
