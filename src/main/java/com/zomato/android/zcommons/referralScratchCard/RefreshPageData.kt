package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event asking a page ([page], e.g. "home") to load again. */
class RefreshPageData(
    @SerializedName("page")
    val page: String? = null
) : Serializable
