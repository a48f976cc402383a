package com.library.zomato.ordering.home.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** The home list's scroll-to-top tag: shown once the list is scrolled past the row of [minimumVisibilityRank], with [tagData]'s text. */
class ScrollToTopConfigData(
    @SerializedName("minimum_visibility_rank")
    val minimumVisibilityRank: Int? = null,
    @SerializedName("tag")
    val tagData: TagData? = null,
) : Serializable
