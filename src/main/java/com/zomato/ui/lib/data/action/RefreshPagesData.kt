package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page that a "refresh_pages" action refreshes: its type and the data it refreshes with. */
class RefreshPagesData(
    @SerializedName("type")
    val refreshPageType: String? = null,
    @SerializedName("data")
    val refreshPageData: Any? = null
) : Serializable
