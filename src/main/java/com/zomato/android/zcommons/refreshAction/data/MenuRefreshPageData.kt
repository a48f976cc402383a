package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the menu page, with the params to load it with. */
class MenuRefreshPageData(
    @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
