package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event asking the rewards page to load again with [postBody] sent along. */
class RefreshRewardPageData(
    @SerializedName("post_body")
    val postBody: String? = null
) : Serializable
